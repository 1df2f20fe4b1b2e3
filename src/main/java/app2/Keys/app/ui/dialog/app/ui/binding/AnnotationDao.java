/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeating lookups. An instance comes either from inflate, which builds R.layout.a7 and passes
 * its root on, or straight from bind when the view tree already exists. bind looks up each child
 * by id in a fixed order, and the first one not found ends the search with a NullPointerException
 * naming that id. The constructor is only reached when every lookup succeeds. The root view itself
 * is stored as baseUrl and returned by getRoot.
 */
package app2.Keys.app.ui.dialog.app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;
import defPackage.EmptyStateView;

/**
 * Instances never change once built: each field is final and is set exactly once by the
 * constructor.
 */
public final class AnnotationDao implements ViewBinding {
  /**
   * The root view, which bind takes as the view it was given rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final ConstraintLayout SUCCESS_CODE;

  @NonNull
  public final ConstraintLayout refreshObservable;

  @NonNull
  public final EmptyStateView FAILURE_CODE;

  @NonNull
  public final ImageView company;

  @NonNull
  public final ImageView NO_CODE;

  @NonNull
  public final RoundedImageView email;

  @NonNull
  public final ImageView district;

  @NonNull
  public final ImageView findEquity;

  @NonNull
  public final ImageView UNKNOWN_ERROR_CODE;

  @NonNull
  public final LinearLayout onDataChanged;

  @NonNull
  public final ProgressBar handleDelayedMessage;

  @NonNull
  public final SeekBar zipCode;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView fetchEquityResult;

  @NonNull
  public final TextView processEquity;

  @NonNull
  public final TextView purchaseGoods;

  @NonNull
  public final TextView logEquity;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView computeExpiry;

  @NonNull
  public final TextView cacheEquity;

  @NonNull
  public final TextView loadEquities;

  /**
   * Each argument is stored unchanged. bind passes the views in the same order it looked them up,
   * so this parameter list and that call must be changed together when views are added or removed.
   */
  public AnnotationDao(@NonNull ConstraintLayout baseUrl,
      @NonNull ConstraintLayout SUCCESS_CODE, @NonNull ConstraintLayout refreshObservable,
      @NonNull EmptyStateView FAILURE_CODE, @NonNull ImageView company, @NonNull ImageView NO_CODE,
      @NonNull RoundedImageView email, @NonNull ImageView district, @NonNull ImageView findEquity,
      @NonNull ImageView UNKNOWN_ERROR_CODE, @NonNull LinearLayout onDataChanged,
      @NonNull ProgressBar handleDelayedMessage, @NonNull SeekBar zipCode,
      @NonNull TextView country, @NonNull TextView city, @NonNull TextView detailText,
      @NonNull TextView fetchEquityResult, @NonNull TextView processEquity,
      @NonNull TextView purchaseGoods, @NonNull TextView logEquity, @NonNull TextView labelText,
      @NonNull TextView computeExpiry, @NonNull TextView cacheEquity,
      @NonNull TextView extraText, @NonNull TextView loadEquities) {
    // extraText is required to be present but is not kept.
    this.baseUrl = baseUrl;
    this.SUCCESS_CODE = SUCCESS_CODE;
    this.refreshObservable = refreshObservable;
    this.FAILURE_CODE = FAILURE_CODE;
    this.company = company;
    this.NO_CODE = NO_CODE;
    this.email = email;
    this.district = district;
    this.findEquity = findEquity;
    this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
    this.onDataChanged = onDataChanged;
    this.handleDelayedMessage = handleDelayedMessage;
    this.zipCode = zipCode;
    this.country = country;
    this.city = city;
    this.detailText = detailText;
    this.fetchEquityResult = fetchEquityResult;
    this.processEquity = processEquity;
    this.purchaseGoods = purchaseGoods;
    this.logEquity = logEquity;
    this.labelText = labelText;
    this.computeExpiry = computeExpiry;
    this.cacheEquity = cacheEquity;
    this.loadEquities = loadEquities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view bind received, so adding it to a hierarchy brings every bound
    // child along with it.
    return baseUrl;
  }

  @NonNull
  public static AnnotationDao inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent and is not added
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationDao inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. The attach, when asked for, happens explicitly on the next lines before binding.
    View root = inflater.inflate(R.layout.a7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the views that now sit in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static AnnotationDao bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block, which skips the return and lands on the
    // throw below, with id still holding the id that failed. For example, if R.id.e0 is absent, id
    // was set to R.id.e0 just before its lookup, and the ids after it are never tried.
    missingId: {
      id = R.id.dq;
      ConstraintLayout SUCCESS_CODE = rootView.findViewById(R.id.dq);
      if (SUCCESS_CODE == null) {
        break missingId;
      }

      id = R.id.e0;
      ConstraintLayout refreshObservable = rootView.findViewById(R.id.e0);
      if (refreshObservable == null) {
        break missingId;
      }

      id = R.id.g8;
      EmptyStateView FAILURE_CODE = rootView.findViewById(R.id.g8);
      if (FAILURE_CODE == null) {
        break missingId;
      }

      id = R.id.ki;
      ImageView company = rootView.findViewById(R.id.ki);
      if (company == null) {
        break missingId;
      }

      id = R.id.kk;
      ImageView NO_CODE = rootView.findViewById(R.id.kk);
      if (NO_CODE == null) {
        break missingId;
      }

      id = R.id.kz;
      RoundedImageView email = rootView.findViewById(R.id.kz);
      if (email == null) {
        break missingId;
      }

      id = R.id.lo;
      ImageView district = rootView.findViewById(R.id.lo);
      if (district == null) {
        break missingId;
      }

      id = R.id.lp;
      ImageView findEquity = rootView.findViewById(R.id.lp);
      if (findEquity == null) {
        break missingId;
      }

      id = R.id.lq;
      ImageView UNKNOWN_ERROR_CODE = rootView.findViewById(R.id.lq);
      if (UNKNOWN_ERROR_CODE == null) {
        break missingId;
      }

      id = R.id.n0;
      LinearLayout onDataChanged = rootView.findViewById(R.id.n0);
      if (onDataChanged == null) {
        break missingId;
      }

      id = R.id.nr;
      ProgressBar handleDelayedMessage = rootView.findViewById(R.id.nr);
      if (handleDelayedMessage == null) {
        break missingId;
      }

      id = R.id.qt;
      SeekBar zipCode = rootView.findViewById(R.id.qt);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.xs;
      TextView country = rootView.findViewById(R.id.xs);
      if (country == null) {
        break missingId;
      }

      id = R.id.xu;
      TextView city = rootView.findViewById(R.id.xu);
      if (city == null) {
        break missingId;
      }

      id = R.id.ya;
      TextView detailText = rootView.findViewById(R.id.ya);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.yl;
      TextView fetchEquityResult = rootView.findViewById(R.id.yl);
      if (fetchEquityResult == null) {
        break missingId;
      }

      id = R.id.zd;
      TextView processEquity = rootView.findViewById(R.id.zd);
      if (processEquity == null) {
        break missingId;
      }

      id = R.id.zp;
      TextView purchaseGoods = rootView.findViewById(R.id.zp);
      if (purchaseGoods == null) {
        break missingId;
      }

      id = R.id.zt;
      TextView logEquity = rootView.findViewById(R.id.zt);
      if (logEquity == null) {
        break missingId;
      }

      id = R.id.zv;
      TextView labelText = rootView.findViewById(R.id.zv);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.a04;
      TextView computeExpiry = rootView.findViewById(R.id.a04);
      if (computeExpiry == null) {
        break missingId;
      }

      id = R.id.a06;
      TextView cacheEquity = rootView.findViewById(R.id.a06);
      if (cacheEquity == null) {
        break missingId;
      }

      // The lookup order follows the constructor's parameter order, which is why this check sits
      // between cacheEquity and loadEquities.
      id = R.id.a09;
      TextView extraText = rootView.findViewById(R.id.a09);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.a0c;
      TextView loadEquities = rootView.findViewById(R.id.a0c);
      if (loadEquities == null) {
        break missingId;
      }

      // The cast assumes the given view is itself a ConstraintLayout; any other root type throws
      // ClassCastException here, but only after every child has been found.
      return new AnnotationDao((ConstraintLayout) rootView, SUCCESS_CODE, refreshObservable,
          FAILURE_CODE, company, NO_CODE, email, district, findEquity, UNKNOWN_ERROR_CODE,
          onDataChanged, handleDelayedMessage, zipCode, country, city, detailText,
          fetchEquityResult, processEquity, purchaseGoods, logEquity, labelText, computeExpiry,
          cacheEquity, extraText, loadEquities);
    }
    // getResourceName turns the numeric id that failed into its package:type/name form, so the
    // message identifies the missing view within the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the helper's text followed by that resource name.
    throw new NullPointerException(ByteTextHelper.toText(new byte[] { }, new byte[] { })
    .concat(missingId));
}
}
