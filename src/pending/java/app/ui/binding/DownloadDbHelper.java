package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;
import defPackage.UnderlineTextView;

public final class DownloadDbHelper implements ViewBinding {
  @NonNull
  public final NestedScrollView baseUrl;

  @NonNull
  public final ConstraintLayout FAILURE_CODE;

  @NonNull
  public final LinearLayoutCompat HIGHEST_CODE;

  @NonNull
  public final ConstraintLayout INVALID_ERROR_CODE;

  @NonNull
  public final CardView ORDINAL_CODE;

  @NonNull
  public final TextView UNKNOWN_ERROR_CODE;

  @NonNull
  public final ConstraintLayout city;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ConstraintLayout company;

  @NonNull
  public final TextView company1;

  @NonNull
  public final TextView company2;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout district;

  @NonNull
  public final LinearLayoutCompat email;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout recommend;

  @NonNull
  public final LinearLayoutCompat refreshObservable;

  @NonNull
  public final ConstraintLayout region;

  @NonNull
  public final LinearLayout summary;

  @NonNull
  public final ConstraintLayout town;

  @NonNull
  public final ConstraintLayout trackEquity;

  @NonNull
  public final ConstraintLayout village;

  @NonNull
  public final TextView village1;

  @NonNull
  public final TextView village2;

  @NonNull
  public final TextView village3;

  public DownloadDbHelper(@NonNull NestedScrollView baseUrl,
      @NonNull ConstraintLayout FAILURE_CODE, @NonNull ConstraintLayout INVALID_ERROR_CODE,
      @NonNull ConstraintLayout city, @NonNull CardView NO_CODE,
      @NonNull CardView ORDINAL_CODE, @NonNull CardView SUCCESS_CODE,
      @NonNull TextView commentNum, @NonNull LinearLayout comment,
      @NonNull ConstraintLayout company, @NonNull ConstraintLayout district,
      @NonNull LinearLayoutCompat HIGHEST_CODE, @NonNull ConstraintLayout recommend,
      @NonNull LinearLayoutCompat email, @NonNull ConstraintLayout village,
      @NonNull LinearLayoutCompat refreshObservable, @NonNull LinearLayout summary,
      @NonNull ConstraintLayout region, @NonNull ConstraintLayout town,
      @NonNull ConstraintLayout trackEquity, @NonNull TextView company1,
      @NonNull TextView company2, @NonNull TextView descriptionText, @NonNull TextView village1,
      @NonNull TextView UNKNOWN_ERROR_CODE, @NonNull TextView noteText, @NonNull TextView village2,
      @NonNull TextView tagText, @NonNull UnderlineTextView refreshText,
      @NonNull TextView village3, @NonNull TextView infoText, @NonNull TextView tipText) {
    this.baseUrl = baseUrl;
    this.FAILURE_CODE = FAILURE_CODE;
    this.HIGHEST_CODE = HIGHEST_CODE;
    this.INVALID_ERROR_CODE = INVALID_ERROR_CODE;
    this.ORDINAL_CODE = ORDINAL_CODE;
    this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
    this.city = city;
    this.comment = comment;
    this.commentNum = commentNum;
    this.company = company;
    this.company1 = company1;
    this.company2 = company2;
    this.descriptionText = descriptionText;
    this.district = district;
    this.email = email;
    this.infoText = infoText;
    this.recommend = recommend;
    this.refreshObservable = refreshObservable;
    this.region = region;
    this.summary = summary;
    this.town = town;
    this.trackEquity = trackEquity;
    this.village = village;
    this.village1 = village1;
    this.village2 = village2;
    this.village3 = village3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return baseUrl;
  }

  @NonNull
  public static DownloadDbHelper inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static DownloadDbHelper bindView(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dh;
      ConstraintLayout FAILURE_CODE = (ConstraintLayout) rootView.findViewById(id);
      if (FAILURE_CODE == null) {
        break missingId;
      }

      id = R.id.di;
      ConstraintLayout INVALID_ERROR_CODE = (ConstraintLayout) rootView.findViewById(id);
      if (INVALID_ERROR_CODE == null) {
        break missingId;
      }

      id = R.id.dj;
      ConstraintLayout city = (ConstraintLayout) rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.ez;
      CardView NO_CODE = (CardView) rootView.findViewById(id);
      if (NO_CODE == null) {
        break missingId;
      }

      id = R.id.f0;
      CardView ORDINAL_CODE = (CardView) rootView.findViewById(id);
      if (ORDINAL_CODE == null) {
        break missingId;
      }

      id = R.id.f1;
      CardView SUCCESS_CODE = (CardView) rootView.findViewById(id);
      if (SUCCESS_CODE == null) {
        break missingId;
      }

      id = R.id.iz;
      TextView commentNum = (TextView) rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.j0;
      LinearLayout comment = (LinearLayout) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.jh;
      ConstraintLayout company = (ConstraintLayout) rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.m4;
      ConstraintLayout district = (ConstraintLayout) rootView.findViewById(id);
      if (district == null) {
        break missingId;
      }

      id = R.id.m6;
      LinearLayoutCompat HIGHEST_CODE = (LinearLayoutCompat) rootView.findViewById(id);
      if (HIGHEST_CODE == null) {
        break missingId;
      }

      id = R.id.m_;
      ConstraintLayout recommend = (ConstraintLayout) rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.mb;
      LinearLayoutCompat email = (LinearLayoutCompat) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mi;
      ConstraintLayout village = (ConstraintLayout) rootView.findViewById(id);
      if (village == null) {
        break missingId;
      }

      id = R.id.mj;
      LinearLayoutCompat refreshObservable = (LinearLayoutCompat) rootView.findViewById(id);
      if (refreshObservable == null) {
        break missingId;
      }

      id = R.id.mu;
      LinearLayout summary = (LinearLayout) rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.q1;
      ConstraintLayout region = (ConstraintLayout) rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.s0;
      ConstraintLayout town = (ConstraintLayout) rootView.findViewById(id);
      if (town == null) {
        break missingId;
      }

      id = R.id.s1;
      ConstraintLayout trackEquity = (ConstraintLayout) rootView.findViewById(id);
      if (trackEquity == null) {
        break missingId;
      }

      id = R.id.wn;
      TextView company1 = (TextView) rootView.findViewById(id);
      if (company1 == null) {
        break missingId;
      }

      id = R.id.wo;
      TextView company2 = (TextView) rootView.findViewById(id);
      if (company2 == null) {
        break missingId;
      }

      id = R.id.yg;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView village1 = (TextView) rootView.findViewById(id);
      if (village1 == null) {
        break missingId;
      }

      id = R.id.z1;
      TextView UNKNOWN_ERROR_CODE = (TextView) rootView.findViewById(id);
      if (UNKNOWN_ERROR_CODE == null) {
        break missingId;
      }

      id = R.id.z8;
      TextView noteText = (TextView) rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.x2;
      TextView village2 = (TextView) rootView.findViewById(id);
      if (village2 == null) {
        break missingId;
      }

      id = R.id.x3;
      TextView tagText = (TextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.a0d;
      UnderlineTextView refreshText = (UnderlineTextView) rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.xb;
      TextView village3 = (TextView) rootView.findViewById(id);
      if (village3 == null) {
        break missingId;
      }

      id = R.id.a0g;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.xc;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new DownloadDbHelper((NestedScrollView) rootView, FAILURE_CODE, INVALID_ERROR_CODE,
          city, NO_CODE, ORDINAL_CODE, SUCCESS_CODE, commentNum, comment, company, district,
          HIGHEST_CODE, recommend, email, village, refreshObservable, summary, region, town,
          trackEquity, company1, company2, descriptionText, village1, UNKNOWN_ERROR_CODE,
          noteText, village2, tagText, refreshText, village3, infoText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
