/*
 * Gives typed access to the views of layout R.layout.bb, rooted at a FrameLayout. Both inflate
 * overloads build the view tree and pass it to bind. bind finds twelve child views by id, throws a
 * NullPointerException for the first one it cannot find, and otherwise passes them all to the
 * constructor. The constructor stores most views under two or more public fields, so both names
 * point to the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * a single inflated tree.
 */
public final class CommentInputBinding implements ViewBinding {
  /**
   * The root FrameLayout of the inflated tree, which getRoot returns; no other field holds it.
   */
  @NonNull
  public final FrameLayout baseUrl;

  @NonNull
  public final TextView company;

  @NonNull
  public final EditText refreshObservable;

  @NonNull
  public final TextView district;

  @NonNull
  public final EditText SUCCESS_CODE;

  @NonNull
  public final TextView onDataChanged;

  @NonNull
  public final EditText FAILURE_CODE;

  @NonNull
  public final ImageView UNKNOWN_ERROR_CODE;

  @NonNull
  public final ConstraintLayout email;

  @NonNull
  public final TextView handleDelayedMessage;

  @NonNull
  public final ConstraintLayout findEquity;

  /**
   * The only field holding the R.id.mv LinearLayout; none of the dialog names below refers to it.
   */
  @NonNull
  public final LinearLayout NO_CODE;

  // The views by the names the comment dialog (app.ui.toast.CommentReplyDialog) uses.
  public final EditText commentEdit;
  /**
   * Although a constructor parameter is also called commentInput, this field receives the
   * commentEdit EditText, the same object as commentEdit and refreshObservable; the commentInput
   * LinearLayout parameter goes to replyLayout instead.
   */
  public final EditText commentInput;
  public final EditText postEdit;
  public final EditText replyEdit;
  public final ImageView commentClose;
  public final ConstraintLayout commentLayout;
  public final ConstraintLayout postLayout;
  public final LinearLayout replyLayout;
  public final TextView commentSend;
  public final TextView postSend;
  public final TextView postTitle;
  public final TextView replySend;

  /**
   * Parameter names do not match field names, so only the assignments below show which view backs
   * which field; for example, userName becomes both commentSend and company, and cover becomes
   * both commentLayout and email.
   */
  public CommentInputBinding(@NonNull FrameLayout rootView, @NonNull EditText commentEdit,
      @NonNull EditText commentEdit2, @NonNull EditText commentEdit3,
      @NonNull ImageView commentExtra, @NonNull LinearLayout commentExtra2,
      @NonNull LinearLayout commentInput, @NonNull ConstraintLayout cover,
      @NonNull ConstraintLayout userIcon, @NonNull TextView userName, @NonNull TextView userInfo,
      @NonNull TextView userExtra, @NonNull TextView userExtra2) {
    this.baseUrl = rootView;
    this.commentEdit = commentEdit;
    this.commentInput = commentEdit;
    this.postEdit = commentEdit2;
    this.replyEdit = commentEdit3;
    this.commentClose = commentExtra;
    this.commentLayout = cover;
    this.postLayout = userIcon;
    this.replyLayout = commentInput;
    this.commentSend = userName;
    this.postSend = userInfo;
    this.postTitle = userExtra;
    this.replySend = userExtra2;
    this.refreshObservable = commentEdit;
    this.SUCCESS_CODE = commentEdit2;
    this.FAILURE_CODE = commentEdit3;
    this.UNKNOWN_ERROR_CODE = commentExtra;
    this.NO_CODE = commentExtra2;
    this.email = cover;
    this.findEquity = userIcon;
    this.company = userName;
    this.district = userInfo;
    this.onDataChanged = userExtra;
    this.handleDelayedMessage = userExtra2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params suited to that
    // parent, and it makes the call return the layout root itself rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.bb, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported:
    // R.id.gm before R.id.gn, and so on down to R.id.zo.
    missingId: {
      id = R.id.gm;
      // findViewById searches the root and all of its descendants, so a view with this id anywhere
      // in the tree satisfies the check.
      EditText commentEdit = rootView.findViewById(R.id.gm);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.gn;
      EditText commentEdit2 = rootView.findViewById(R.id.gn);
      if (commentEdit2 == null) {
        break missingId;
      }

      id = R.id.go;
      EditText commentEdit3 = rootView.findViewById(R.id.go);
      if (commentEdit3 == null) {
        break missingId;
      }

      id = R.id.kl;
      ImageView commentExtra = rootView.findViewById(R.id.kl);
      if (commentExtra == null) {
        break missingId;
      }

      id = R.id.mv;
      LinearLayout commentExtra2 = rootView.findViewById(R.id.mv);
      if (commentExtra2 == null) {
        break missingId;
      }

      id = R.id.ni;
      LinearLayout commentInput = rootView.findViewById(R.id.ni);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.sb;
      ConstraintLayout cover = rootView.findViewById(R.id.sb);
      if (cover == null) {
        break missingId;
      }

      id = R.id.se;
      ConstraintLayout userIcon = rootView.findViewById(R.id.se);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.xh;
      TextView userName = rootView.findViewById(R.id.xh);
      if (userName == null) {
        break missingId;
      }

      id = R.id.y1;
      TextView userInfo = rootView.findViewById(R.id.y1);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.zg;
      TextView userExtra = rootView.findViewById(R.id.zg);
      if (userExtra == null) {
        break missingId;
      }

      id = R.id.zo;
      TextView userExtra2 = rootView.findViewById(R.id.zo);
      if (userExtra2 == null) {
        break missingId;
      }

      // All twelve views are known to be non-null here; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new CommentInputBinding((FrameLayout) rootView, commentEdit, commentEdit2, commentEdit3,
          commentExtra, commentExtra2, commentInput, cover, userIcon, userName, userInfo, userExtra,
          userExtra2);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The code only reaches this point after a failed lookup, so it always throws and never
    // returns a partly filled binding.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
