/*
 * Holds typed references to the views of one inflated layout under a ConstraintLayout root: a
 * CustomView, an EditText, two ImageViews, three LinearLayouts and six TextViews. Callers either
 * inflate the layout, optionally into a parent, or bind a view that already exists; both paths end
 * in bind, which looks up fourteen ids in a fixed order and passes the results to the constructor.
 * getRoot returns the root held in baseUrl. If any id is absent, construction ends with a
 * NullPointerException whose message ends in that id's resource name.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;
import defPackage.CustomView;

public final class AppEnv implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind fills it with the view it was given.
   */
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final CustomView refreshObservable;

  @NonNull
  public final EditText SUCCESS_CODE;

  @NonNull
  public final ImageView FAILURE_CODE;

  @NonNull
  public final ImageView UNKNOWN_ERROR_CODE;

  @NonNull
  public final LinearLayout NO_CODE;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final LinearLayout findEquity;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView onDataChanged;

  @NonNull
  public final TextView handleDelayedMessage;

  @NonNull
  public final TextView zipCode;

  @NonNull
  public final TextView country;

  public AppEnv(@NonNull ConstraintLayout baseUrl, @NonNull CustomView refreshObservable,
      @NonNull EditText SUCCESS_CODE, @NonNull ImageView FAILURE_CODE,
      @NonNull ImageView UNKNOWN_ERROR_CODE, @NonNull LinearLayout NO_CODE,
      @NonNull LinearLayout email, @NonNull LinearLayout findEquity, @NonNull TextView company,
      @NonNull TextView district, @NonNull TextView onDataChanged, @NonNull TextView handleDelayedMessage,
      @NonNull TextView zipCode, @NonNull TextView country, @NonNull View linearSelectHighlight) {
    this.baseUrl = baseUrl;
    this.refreshObservable = refreshObservable;
    this.SUCCESS_CODE = SUCCESS_CODE;
    this.FAILURE_CODE = FAILURE_CODE;
    this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
    this.NO_CODE = NO_CODE;
    this.email = email;
    this.findEquity = findEquity;
    this.company = company;
    this.district = district;
    this.onDataChanged = onDataChanged;
    this.handleDelayedMessage = handleDelayedMessage;
    this.zipCode = zipCode;
    this.country = country;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static AppEnv inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEnv inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, with the parent used
    // only for layout parameters; attaching happens below, so bind gets the layout root either
    // way. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.a3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEnv bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // break missingId jumps past this block with id still set to the lookup that failed, so the
    // code after the block runs only on failure; because lookups run in order, the first absent
    // view is the one reported, for example a missing R.id.ki stops the search before R.id.kw is
    // tried.
    missingId: {
      id = R.id.gk;
      CustomView refreshObservable = rootView.findViewById(R.id.gk);
      if (refreshObservable == null) {
        break missingId;
      }

      id = R.id.gq;
      EditText SUCCESS_CODE = rootView.findViewById(R.id.gq);
      if (SUCCESS_CODE == null) {
        break missingId;
      }

      id = R.id.ki;
      ImageView FAILURE_CODE = rootView.findViewById(R.id.ki);
      if (FAILURE_CODE == null) {
        break missingId;
      }

      id = R.id.kw;
      ImageView UNKNOWN_ERROR_CODE = rootView.findViewById(R.id.kw);
      if (UNKNOWN_ERROR_CODE == null) {
        break missingId;
      }

      id = R.id.n1;
      LinearLayout NO_CODE = rootView.findViewById(R.id.n1);
      if (NO_CODE == null) {
        break missingId;
      }

      id = R.id.n9;
      LinearLayout email = rootView.findViewById(R.id.n9);
      if (email == null) {
        break missingId;
      }

      id = R.id.na;
      LinearLayout findEquity = rootView.findViewById(R.id.na);
      if (findEquity == null) {
        break missingId;
      }

      id = R.id.xx;
      TextView company = rootView.findViewById(R.id.xx);
      if (company == null) {
        break missingId;
      }

      id = R.id.ym;
      TextView district = rootView.findViewById(R.id.ym);
      if (district == null) {
        break missingId;
      }

      id = R.id.ze;
      TextView onDataChanged = rootView.findViewById(R.id.ze);
      if (onDataChanged == null) {
        break missingId;
      }

      id = R.id.zl;
      TextView handleDelayedMessage = rootView.findViewById(R.id.zl);
      if (handleDelayedMessage == null) {
        break missingId;
      }

      id = R.id.zm;
      TextView zipCode = rootView.findViewById(R.id.zm);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.a0h;
      TextView country = rootView.findViewById(R.id.a0h);
      if (country == null) {
        break missingId;
      }

      // This view is only checked for presence; bind still fails if the layout lacks it.
      id = R.id.a1u;
      View linearSelectHighlight = rootView.findViewById(R.id.a1u);
      if (linearSelectHighlight == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException instead.
      return new AppEnv((ConstraintLayout) rootView, refreshObservable, SUCCESS_CODE, FAILURE_CODE,
          UNKNOWN_ERROR_CODE, NO_CODE, email, findEquity, company, district, onDataChanged, handleDelayedMessage, zipCode,
          country, linearSelectHighlight);
    }
    // Converts the numeric id into its package:type/name resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
