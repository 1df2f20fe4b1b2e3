/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout resource and hands the root to
 * bindView. bindView finds each child by id and throws a NullPointerException naming the first id
 * it cannot find; otherwise it passes the views to the constructor. The root is a
 * NestedScrollView, returned by getRoot, and every field is final and set once, so a binding stays
 * tied to the tree it was built from.
 */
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
  /**
   * Root of the bound tree; bindView casts the view it receives to NestedScrollView and stores it
   * here, and getRoot returns it.
   */
  @NonNull
  public final NestedScrollView baseUrl;

  @NonNull
  public final ConstraintLayout coinLayout;

  @NonNull
  public final LinearLayoutCompat hintView;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final CardView bannerView;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final ConstraintLayout coinInfoLayout;

  @NonNull
  public final LinearLayout dialogEntry;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout coinPageEntry;

  @NonNull
  public final LinearLayoutCompat coinEntryView;

  @NonNull
  public final TextView coinLoginButton;

  @NonNull
  public final ConstraintLayout shelfTabEntry;

  @NonNull
  public final LinearLayoutCompat loginView;

  @NonNull
  public final ConstraintLayout linkEntry;

  @NonNull
  public final LinearLayout accountEntry;

  @NonNull
  public final ConstraintLayout bookshelfPageEntry;

  @NonNull
  public final ConstraintLayout homePageEntry;

  @NonNull
  public final ConstraintLayout webEntry;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView coinTipView;

  @NonNull
  public final TextView coinActionButton;

  /**
   * Many parameters share a type, such as the runs of ConstraintLayout and TextView, so an
   * argument passed in the wrong slot still compiles but binds the wrong view. The call in
   * bindView must keep this exact parameter order, which differs from the field order.
   */
  public DownloadDbHelper(@NonNull NestedScrollView baseUrl,
      @NonNull ConstraintLayout coinLayout, @NonNull ConstraintLayout balanceLayout,
      @NonNull ConstraintLayout coinInfoLayout, @NonNull CardView NO_CODE,
      @NonNull CardView bannerView, @NonNull CardView SUCCESS_CODE,
      @NonNull TextView countText, @NonNull LinearLayout dialogEntry,
      @NonNull ConstraintLayout userInfoLayout, @NonNull ConstraintLayout coinPageEntry,
      @NonNull LinearLayoutCompat hintView, @NonNull ConstraintLayout shelfTabEntry,
      @NonNull LinearLayoutCompat coinEntryView, @NonNull ConstraintLayout webEntry,
      @NonNull LinearLayoutCompat loginView, @NonNull LinearLayout accountEntry,
      @NonNull ConstraintLayout linkEntry, @NonNull ConstraintLayout bookshelfPageEntry,
      @NonNull ConstraintLayout homePageEntry, @NonNull TextView coinText,
      @NonNull TextView balanceText, @NonNull TextView titleText, @NonNull TextView userNameText,
      @NonNull TextView userIdText, @NonNull TextView noteText, @NonNull TextView coinTipView,
      @NonNull TextView tagText, @NonNull UnderlineTextView refreshText,
      @NonNull TextView coinActionButton, @NonNull TextView coinLoginButton, @NonNull TextView tipText) {
    this.baseUrl = baseUrl;
    this.coinLayout = coinLayout;
    this.hintView = hintView;
    this.balanceLayout = balanceLayout;
    this.bannerView = bannerView;
    this.userIdText = userIdText;
    this.coinInfoLayout = coinInfoLayout;
    this.dialogEntry = dialogEntry;
    this.countText = countText;
    this.userInfoLayout = userInfoLayout;
    this.coinText = coinText;
    this.balanceText = balanceText;
    this.titleText = titleText;
    this.coinPageEntry = coinPageEntry;
    this.coinEntryView = coinEntryView;
    this.coinLoginButton = coinLoginButton;
    this.shelfTabEntry = shelfTabEntry;
    this.loginView = loginView;
    this.linkEntry = linkEntry;
    this.accountEntry = accountEntry;
    this.bookshelfPageEntry = bookshelfPageEntry;
    this.homePageEntry = homePageEntry;
    this.webEntry = webEntry;
    this.userNameText = userNameText;
    this.coinTipView = coinTipView;
    this.coinActionButton = coinActionButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return baseUrl;
  }

  /**
   * The parent is given to the inflater so the root receives layout parameters generated by that
   * parent. Attachment is done separately by addView, so bindView always receives the layout's own
   * root rather than the parent the inflater would return when attaching.
   */
  @NonNull
  public static DownloadDbHelper inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly; with false a null parent is accepted and the root gets no parent-derived layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  /**
   * rootView must be the root of this layout; findViewById searches it and its descendants, and
   * the final cast to NestedScrollView throws ClassCastException for any other root type.
   */
  @NonNull
  public static DownloadDbHelper bindView(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, with id
    // still holding the id that was not found; reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported. For example,
      // if the views at R.id.dj and R.id.z1 are both missing, the lookups of R.id.dh and R.id.di
      // succeed, the break happens at R.id.dj, and the error names only that id.
      id = R.id.dh;
      // Each cast assumes the layout declares this type for the id; a view of another type throws
      // ClassCastException here instead of being reported as missing.
      ConstraintLayout coinLayout = (ConstraintLayout) rootView.findViewById(id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.di;
      ConstraintLayout balanceLayout = (ConstraintLayout) rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.dj;
      ConstraintLayout coinInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (coinInfoLayout == null) {
        break missingId;
      }

      id = R.id.ez;
      CardView NO_CODE = (CardView) rootView.findViewById(id);
      if (NO_CODE == null) {
        break missingId;
      }

      id = R.id.f0;
      CardView bannerView = (CardView) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.f1;
      CardView SUCCESS_CODE = (CardView) rootView.findViewById(id);
      if (SUCCESS_CODE == null) {
        break missingId;
      }

      id = R.id.iz;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.j0;
      LinearLayout dialogEntry = (LinearLayout) rootView.findViewById(id);
      if (dialogEntry == null) {
        break missingId;
      }

      id = R.id.jh;
      ConstraintLayout userInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.m4;
      ConstraintLayout coinPageEntry = (ConstraintLayout) rootView.findViewById(id);
      if (coinPageEntry == null) {
        break missingId;
      }

      id = R.id.m6;
      LinearLayoutCompat hintView = (LinearLayoutCompat) rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.m_;
      ConstraintLayout shelfTabEntry = (ConstraintLayout) rootView.findViewById(id);
      if (shelfTabEntry == null) {
        break missingId;
      }

      id = R.id.mb;
      LinearLayoutCompat coinEntryView = (LinearLayoutCompat) rootView.findViewById(id);
      if (coinEntryView == null) {
        break missingId;
      }

      id = R.id.mi;
      ConstraintLayout webEntry = (ConstraintLayout) rootView.findViewById(id);
      if (webEntry == null) {
        break missingId;
      }

      id = R.id.mj;
      LinearLayoutCompat loginView = (LinearLayoutCompat) rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.mu;
      LinearLayout accountEntry = (LinearLayout) rootView.findViewById(id);
      if (accountEntry == null) {
        break missingId;
      }

      id = R.id.q1;
      ConstraintLayout linkEntry = (ConstraintLayout) rootView.findViewById(id);
      if (linkEntry == null) {
        break missingId;
      }

      id = R.id.s0;
      ConstraintLayout bookshelfPageEntry = (ConstraintLayout) rootView.findViewById(id);
      if (bookshelfPageEntry == null) {
        break missingId;
      }

      id = R.id.s1;
      ConstraintLayout homePageEntry = (ConstraintLayout) rootView.findViewById(id);
      if (homePageEntry == null) {
        break missingId;
      }

      id = R.id.wn;
      TextView coinText = (TextView) rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.wo;
      TextView balanceText = (TextView) rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.yg;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The lookup order follows the constructor's parameter order rather than the id names, which
      // is why R.id.wx comes after R.id.yg.
      id = R.id.wx;
      TextView userNameText = (TextView) rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.z1;
      TextView userIdText = (TextView) rootView.findViewById(id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.z8;
      TextView noteText = (TextView) rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.x2;
      TextView coinTipView = (TextView) rootView.findViewById(id);
      if (coinTipView == null) {
        break missingId;
      }

      id = R.id.x3;
      TextView tagText = (TextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.a0d;
      // This lookup is cast to UnderlineTextView, so the view at this id must be an instance of
      // that class, not just any TextView.
      UnderlineTextView refreshText = (UnderlineTextView) rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.xb;
      TextView coinActionButton = (TextView) rootView.findViewById(id);
      if (coinActionButton == null) {
        break missingId;
      }

      id = R.id.a0g;
      TextView coinLoginButton = (TextView) rootView.findViewById(id);
      if (coinLoginButton == null) {
        break missingId;
      }

      id = R.id.xc;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views; the root is cast last, so a root of
      // the wrong type fails only after every child was found.
      return new DownloadDbHelper((NestedScrollView) rootView, coinLayout, balanceLayout,
          coinInfoLayout, NO_CODE, bannerView, SUCCESS_CODE, countText, dialogEntry, userInfoLayout, coinPageEntry,
          hintView, shelfTabEntry, coinEntryView, webEntry, loginView, accountEntry, linkEntry, bookshelfPageEntry,
          homePageEntry, coinText, balanceText, titleText, userNameText, userIdText,
          noteText, coinTipView, tagText, refreshText, coinActionButton, coinLoginButton, tipText);
    }
    // getResourceName returns the full name in package:type/entry form, which identifies the view
    // even though the id itself is a plain integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text from ByteTextHelper.toText followed by the resource name; throwing
    // instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException(ByteTextHelper.toText(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
