/*
 * Holds the views of layout da and builds them by inflating that layout or by looking them up in
 * an existing view tree. inflate creates the root and passes it to bind. bind looks up each child
 * id one after another and stops at the first one that returns null. It then throws a
 * NullPointerException that names that id. When every lookup succeeds, bind passes the views to
 * the constructor, which stores each one in a public final field. getRoot then hands out the same
 * root ConstraintLayout that bind received.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.ui.dialog.ByteTextHelper;
import defPackage.SuperscriptTextView;

public final class DialogMainBinding implements ViewBinding {
  /**
   * The root of the layout. It is the same object as processEquity, because bind passes the root
   * view for both.
   */
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final LinearLayout refreshObservable;

  @NonNull
  public final SuperscriptTextView SUCCESS_CODE;

  @NonNull
  public final SuperscriptTextView FAILURE_CODE;

  @NonNull
  public final LinearLayout UNKNOWN_ERROR_CODE;

  @NonNull
  public final ConstraintLayout NO_CODE;

  @NonNull
  public final ImageView email;

  @NonNull
  public final ImageView findEquity;

  @NonNull
  public final QMUIFrameLayout company;

  @NonNull
  public final QMUIRadiusImageView2 district;

  @NonNull
  public final ImageView onDataChanged;

  @NonNull
  public final QMUIRoundLinearLayout handleDelayedMessage;

  @NonNull
  public final QMUIRadiusImageView2 zipCode;

  @NonNull
  public final ImageView country;

  @NonNull
  public final QMUIProgressBar loadEquities;

  @NonNull
  public final LinearLayout city;

  @NonNull
  public final LinearLayout fetchEquityResult;

  @NonNull
  public final LinearLayout cacheEquity;

  @NonNull
  public final LinearLayout computeExpiry;

  @NonNull
  public final LinearLayout purchaseGoods;

  /**
   * Refers to the same ConstraintLayout as baseUrl, not to a child view.
   */
  @NonNull
  public final ConstraintLayout processEquity;

  /**
   * sortGroup and logEquity come from the ids s9 and s_ respectively.
   */
  @NonNull
  public final RadioGroup sortGroup;

  @NonNull
  public final RadioGroup logEquity;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * option1 to option5 come from the ids vs, vt, vu, wl and wm, in that order.
   */
  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final RadioButton option4;

  @NonNull
  public final RadioButton option5;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public DialogMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ce,
      @NonNull SuperscriptTextView cr, @NonNull SuperscriptTextView cs,
      @NonNull LinearLayout d7, @NonNull ConstraintLayout du, @NonNull ImageView km,
      @NonNull ImageView lb, @NonNull QMUIFrameLayout lc, @NonNull QMUIRadiusImageView2 ld,
      @NonNull ImageView lf, @NonNull QMUIRoundLinearLayout lg,
      @NonNull QMUIRadiusImageView2 lh, @NonNull ImageView li,
      @NonNull QMUIProgressBar lj, @NonNull LinearLayout nc, @NonNull LinearLayout nd,
      @NonNull LinearLayout ne, @NonNull LinearLayout py, @NonNull LinearLayout qw,
      @NonNull ConstraintLayout rootView2, @NonNull RadioGroup s9, @NonNull RadioGroup s_,
      @NonNull RelativeLayout sd, @NonNull RadioButton vs, @NonNull RadioButton vt,
      @NonNull RadioButton vu, @NonNull RadioButton wl, @NonNull RadioButton wm,
      @NonNull TextView xg, @NonNull TextView yh) {
    this.baseUrl = rootView;
    this.refreshObservable = ce;
    this.SUCCESS_CODE = cr;
    this.FAILURE_CODE = cs;
    this.UNKNOWN_ERROR_CODE = d7;
    this.NO_CODE = du;
    this.email = km;
    this.findEquity = lb;
    this.company = lc;
    this.district = ld;
    this.onDataChanged = lf;
    this.handleDelayedMessage = lg;
    this.zipCode = lh;
    this.country = li;
    this.loadEquities = lj;
    this.city = nc;
    this.fetchEquityResult = nd;
    this.cacheEquity = ne;
    this.computeExpiry = py;
    this.purchaseGoods = qw;
    // rootView2 is the root view, so this field and baseUrl hold the same reference whenever bind
    // builds the object.
    this.processEquity = rootView2;
    this.sortGroup = s9;
    this.logEquity = s_;
    this.contentLayout = sd;
    this.option1 = vs;
    this.option2 = vt;
    this.option3 = vu;
    this.option4 = wl;
    this.option5 = wm;
    this.titleText = xg;
    this.subtitleText = yh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  /**
   * This class has no single-argument overload, so every caller passes parent and attachToParent
   * explicitly.
   */
  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when a parent is given. Attaching here would make
    // inflate return parent instead of the new root, which bind needs.
    View root = inflater.inflate(R.layout.da, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, so the root must already hold the whole
   * layout. Each cast throws ClassCastException when a found view has another type; only a null
   * result takes the missingId path.
   */
  @NonNull
  public static DialogMainBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that lookup's id, so a break leaves id naming the view that
    // was not found. Lookups after it never run.
    missingId: {
      id = R.id.ce;
      LinearLayout ce = (LinearLayout) rootView.findViewById(id);
      if (ce == null) {
        break missingId;
      }

      id = R.id.cr;
      // cr and cs must both be SuperscriptTextView instances; a plain TextView under these ids
      // fails the cast.
      SuperscriptTextView cr = (SuperscriptTextView) rootView.findViewById(id);
      if (cr == null) {
        break missingId;
      }

      id = R.id.cs;
      SuperscriptTextView cs = (SuperscriptTextView) rootView.findViewById(id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.d7;
      LinearLayout d7 = (LinearLayout) rootView.findViewById(id);
      if (d7 == null) {
        break missingId;
      }

      id = R.id.du;
      ConstraintLayout du = (ConstraintLayout) rootView.findViewById(id);
      if (du == null) {
        break missingId;
      }

      id = R.id.km;
      ImageView km = (ImageView) rootView.findViewById(id);
      if (km == null) {
        break missingId;
      }

      id = R.id.lb;
      ImageView lb = (ImageView) rootView.findViewById(id);
      if (lb == null) {
        break missingId;
      }

      id = R.id.lc;
      // The QMUI widgets under lc, ld, lg, lh and lj are cast to their exact library types, so
      // each id must hold that type or a subclass.
      QMUIFrameLayout lc = (QMUIFrameLayout) rootView.findViewById(id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.ld;
      QMUIRadiusImageView2 ld = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (ld == null) {
        break missingId;
      }

      id = R.id.lf;
      ImageView lf = (ImageView) rootView.findViewById(id);
      if (lf == null) {
        break missingId;
      }

      id = R.id.lg;
      QMUIRoundLinearLayout lg = (QMUIRoundLinearLayout) rootView.findViewById(id);
      if (lg == null) {
        break missingId;
      }

      id = R.id.lh;
      QMUIRadiusImageView2 lh = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (lh == null) {
        break missingId;
      }

      id = R.id.li;
      ImageView li = (ImageView) rootView.findViewById(id);
      if (li == null) {
        break missingId;
      }

      id = R.id.lj;
      QMUIProgressBar lj = (QMUIProgressBar) rootView.findViewById(id);
      if (lj == null) {
        break missingId;
      }

      id = R.id.nc;
      LinearLayout nc = (LinearLayout) rootView.findViewById(id);
      if (nc == null) {
        break missingId;
      }

      id = R.id.nd;
      LinearLayout nd = (LinearLayout) rootView.findViewById(id);
      if (nd == null) {
        break missingId;
      }

      id = R.id.ne;
      LinearLayout ne = (LinearLayout) rootView.findViewById(id);
      if (ne == null) {
        break missingId;
      }

      id = R.id.py;
      LinearLayout py = (LinearLayout) rootView.findViewById(id);
      if (py == null) {
        break missingId;
      }

      id = R.id.qw;
      LinearLayout qw = (LinearLayout) rootView.findViewById(id);
      if (qw == null) {
        break missingId;
      }

      // The root is cast here without a lookup or null check. If it is not a ConstraintLayout, the
      // cast throws only after ce through qw have all been found. A missing earlier id is still
      // reported as a NullPointerException first.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.s9;
      RadioGroup s9 = (RadioGroup) rootView.findViewById(id);
      if (s9 == null) {
        break missingId;
      }

      id = R.id.s_;
      RadioGroup s_ = (RadioGroup) rootView.findViewById(id);
      if (s_ == null) {
        break missingId;
      }

      id = R.id.sd;
      RelativeLayout sd = (RelativeLayout) rootView.findViewById(id);
      if (sd == null) {
        break missingId;
      }

      // The five radio buttons are looked up one by one. Whether they sit inside s9 or s_ is not
      // checked here.
      id = R.id.vs;
      RadioButton vs = (RadioButton) rootView.findViewById(id);
      if (vs == null) {
        break missingId;
      }

      id = R.id.vt;
      RadioButton vt = (RadioButton) rootView.findViewById(id);
      if (vt == null) {
        break missingId;
      }

      id = R.id.vu;
      RadioButton vu = (RadioButton) rootView.findViewById(id);
      if (vu == null) {
        break missingId;
      }

      id = R.id.wl;
      RadioButton wl = (RadioButton) rootView.findViewById(id);
      if (wl == null) {
        break missingId;
      }

      id = R.id.wm;
      RadioButton wm = (RadioButton) rootView.findViewById(id);
      if (wm == null) {
        break missingId;
      }

      id = R.id.xg;
      TextView xg = (TextView) rootView.findViewById(id);
      if (xg == null) {
        break missingId;
      }

      id = R.id.yh;
      TextView yh = (TextView) rootView.findViewById(id);
      if (yh == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is passed twice, directly and as
      // rootView2.
      return new DialogMainBinding((ConstraintLayout) rootView, ce, cr, cs, d7, du, km, lb, lc, ld,
          lf, lg, lh, li, lj, nc, nd, ne, py, qw, rootView2, s9, s_, sd, vs, vt, vu, wl, wm, xg,
          yh);
    }
    // For example, if ce and cr are found but cs is not, id is R.id.cs, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the text from ByteTextHelper.toText followed by that resource name.
    // Throwing here means a binding with a null field is never built.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
