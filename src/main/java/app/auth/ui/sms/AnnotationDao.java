/*
 * Applies a like or dislike tap to a comment, reply or detail model and mirrors the result in that
 * row's views. Each toggle method reads the model's like state, changes its like and unlike
 * counters, swaps icons and drawables, and stores the new state last, so the next tap branches
 * from the outcome of this one. The like methods also play a Lottie animation when a like is
 * added, and a listener restores the static icon when the animation ends. Every count label is
 * built by formatCount. The like and dislike methods for one model type read and write the same
 * state field, so a dislike can undo a like and the reverse. openReply either opens the reply
 * dialog or sends the user to the login screen.
 */
package app.auth.ui.sms;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;
import com.teltavik.reader.comment.bean.CommentInfo4Detail;
import com.teltavik.reader.comment.bean.ReplyInfo;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.bridge.core.util.ViewUtils;
import app.ui.dialog.ByteTextHelper;
import app.bookshelf.adapter.callback.AppEnv;
import app.ui.toast.CommentReplyDialog;
import defPackage.LoginActivity;
import app.view.helper.ImageStateHelper;
import kotlin.jvm.internal.Intrinsics;

// Like state: 0 = none, 1 = liked, 2 = disliked.
public final class AnnotationDao {
   /**
    * Single shared instance. The class keeps no fields of its own, so every method works only on
    * the model and views passed in.
    */
   public static final AnnotationDao INSTANCE = new AnnotationDao();

   /**
    * Shows the reply dialog only when AppEnv.shouldShowDialog returns true; otherwise it starts
    * the login screen with the given context and the dialog stays unshown.
    */
   public final void openReply(Context context, CommentReplyDialog dialog) {
      if (AppEnv.INSTANCE.shouldShowDialog()) {
         dialog.show();
      } else {
         LoginActivity.Companion.start(context);
      }

   }

   /**
    * Dislike tap on a reply. From state 0 it adds one dislike and moves to 2. From 1 it removes
    * the like, adds a dislike and resets the icon to km. From any other value, 2 included, it
    * withdraws the dislike and returns to 0. For example, likes 5, dislikes 2 and state 1 become
    * likes 4, dislikes 3 and state 2.
    */
   public final void toggleReplyDislike(final ReplyInfo info, ImageView icon, final LottieAnimationView lottie, TextView likeCount, TextView unlikeCount) {
      int like = info.isLike();
      if (like != 0) {
         // Any value other than 0 or 1 lands here and is handled as an existing dislike.
         if (like != 1) {
            info.setUnLikeNumber(info.getUnLikeNumber() - 1);
            info.getUnLikeNumber();
            unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.ln), null, null, null);
            unlikeCount.setText(this.formatCount(info.getUnLikeNumber()));
            info.setLike(0);
         } else {
            info.setLikeNumber(info.getLikeNumber() - 1);
            info.getLikeNumber();
            info.setUnLikeNumber(info.getUnLikeNumber() + 1);
            info.getUnLikeNumber();
            // A like animation may still be visible from an earlier tap, so it is hidden and the
            // static icon brought back before the icon image is reset.
            ViewUtils.hide(lottie);
            ViewUtils.show(icon);
            ImageStateHelper.setIconResource(icon, R.drawable.km);
            unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.kb), null, null, null);
            unlikeCount.setText(this.formatCount(info.getUnLikeNumber()));
            likeCount.setText(this.formatCount(info.getLikeNumber()));
            // The state is written after both labels are updated, so the next tap on either button
            // starts from this result.
            info.setLike(2);
         }
      } else {
         info.setUnLikeNumber(info.getUnLikeNumber() + 1);
         info.getUnLikeNumber();
         unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.kb), null, null, null);
         unlikeCount.setText(this.formatCount(info.getUnLikeNumber()));
         info.setLike(2);
      }

   }

   /**
    * Turns a counter into label text. Counts of zero or less give an empty string, and 1 to 999
    * give the number itself. Larger counts give a fixed string resource chosen by band: 1000 to
    * 9999 uses R.string.at, 10000 to 99999 uses R.string.as, and 100000 and up uses R.string.n_.
    * The count itself is not passed to those resources.
    */
   public final String formatCount(int count) {
      String text;
      boolean matches;
      if (count <= 0) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         return "";
      } else {
         int inRange;
         // For 999 this flag is 1 and "999" is returned. For 1000 it is 0, so the next band is
         // checked.
         if (1 <= count && count < 1000) {
            inRange = 1;
         } else {
            inRange = 0;
         }

         if (inRange != 0) {
            return String.valueOf(count);
         } else {
            if (1000 <= count && count < 10000) {
               inRange = 1;
            } else {
               inRange = 0;
            }

            if (inRange != 0) {
               text = CacheLoader.getFormattedString(R.string.at);
            } else {
               // matches is still false here, because counts of zero or less already returned
               // above, so it becomes true only inside this band. For example, 50000 picks
               // R.string.as, while 250000 falls through to R.string.n_.
               if (10000 <= count && count < 100000) {
                  matches = true;
               }

               if (matches) {
                  text = CacheLoader.getFormattedString(R.string.as);
               } else {
                  text = CacheLoader.getFormattedString(R.string.n_);
               }
            }

            return text;
         }
      }
   }

   /**
    * Like tap on a comment. From 0 it adds a like and plays the animation. From 1 it removes the
    * like and shows icon km at once. From any other value it moves a dislike over to a like and
    * restores the unlike drawable ln. For example, likes 3, dislikes 1 and state 2 become likes 4,
    * dislikes 0 and state 1.
    */
   public final void toggleCommentLike(final CommentInfo info, final LottieAnimationView lottie, final ImageView icon, TextView likeCount, TextView unlikeCount) {
      int like = info.isLike();
      if (like != 0) {
         if (like != 1) {
            info.setLikeNumber(info.getLikeNumber() + 1);
            info.getLikeNumber();
            info.setUnLikeNumber(info.getUnLikeNumber() - 1);
            info.getUnLikeNumber();
            ViewUtils.show(lottie);
            ViewUtils.hide(icon);
            // Stops any run still in progress on this view before the new one begins.
            lottie.cancelAnimation();
            // The Lottie view is shown and the static icon hidden for the run; the listener below
            // swaps them back when it ends.
            ViewUtils.playLottie(lottie, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
            lottie.addAnimatorListener(new Animator.AnimatorListener() {
               @Override
               public void onAnimationEnd(Animator animator) {
                  // When the run ends, the view pair is swapped back and the icon shows k_, the
                  // image every like path finishes on.
                  ViewUtils.hide(lottie);
                  ViewUtils.show(icon);
                  ImageStateHelper.setIconResource(icon, R.drawable.k_);
               }

               @Override
               public void onAnimationCancel(Animator animator) {
               }

               @Override
               public void onAnimationRepeat(Animator animator) {
               }

               @Override
               public void onAnimationStart(Animator animator) {
               }
            });
            // The dislike is being given up, so the unlike label goes back to drawable ln, the one
            // used whenever no dislike is held.
            unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.ln), null, null, null);
            likeCount.setText(this.formatCount(info.getLikeNumber()));
            unlikeCount.setText(this.formatCount(info.getUnLikeNumber()));
            info.setLike(1);
         } else {
            // Taking back a like plays no animation. The icon is set to km and the Lottie view
            // hidden straight away, in case an earlier like animation is still showing.
            info.setLikeNumber(info.getLikeNumber() - 1);
            info.getLikeNumber();
            ImageStateHelper.setIconResource(icon, R.drawable.km);
            ViewUtils.hide(lottie);
            ViewUtils.show(icon);
            likeCount.setText(this.formatCount(info.getLikeNumber()));
            info.setLike(0);
         }
      } else {
         // A first like leaves the dislike side untouched, so only likeCount is rewritten below.
         info.setLikeNumber(info.getLikeNumber() + 1);
         info.getLikeNumber();
         ViewUtils.show(lottie);
         ViewUtils.hide(icon);
         lottie.cancelAnimation();
         ViewUtils.playLottie(lottie, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
         lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
               // Visibility is swapped back whatever the tag holds; only the choice of image
               // depends on it.
               ViewUtils.hide(lottie);
               ViewUtils.show(icon);
               // Only update the icon if it still belongs to this comment.
               if (Intrinsics.areEqual(icon.getTag(), info)) {
                  ImageStateHelper.setIconResource(icon, R.drawable.k_);
               }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
         });
         likeCount.setText(this.formatCount(info.getLikeNumber()));
         info.setLike(1);
      }

   }

   /**
    * Like tap on a reply, with the same three transitions as toggleCommentLike: 0 to 1 with
    * animation, 1 to 0 without it, and any other value moves a dislike over to a like.
    */
   public final void toggleReplyLike(final ReplyInfo info, final LottieAnimationView lottie, final ImageView icon, TextView likeCount, TextView unlikeCount) {
      int like = info.isLike();
      if (like != 0) {
         if (like != 1) {
            info.setLikeNumber(info.getLikeNumber() + 1);
            info.getLikeNumber();
            info.setUnLikeNumber(info.getUnLikeNumber() - 1);
            info.getUnLikeNumber();
            ViewUtils.show(lottie);
            ViewUtils.hide(icon);
            lottie.cancelAnimation();
            ViewUtils.playLottie(lottie, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
            lottie.addAnimatorListener(new Animator.AnimatorListener() {
               @Override
               public void onAnimationEnd(Animator animator) {
                  ViewUtils.hide(lottie);
                  ViewUtils.show(icon);
                  ImageStateHelper.setIconResource(icon, R.drawable.k_);
               }

               @Override
               public void onAnimationCancel(Animator animator) {
               }

               @Override
               public void onAnimationRepeat(Animator animator) {
               }

               @Override
               public void onAnimationStart(Animator animator) {
               }
            });
            unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.ln), null, null, null);
            likeCount.setText(this.formatCount(info.getLikeNumber()));
            unlikeCount.setText(this.formatCount(info.getUnLikeNumber()));
            info.setLike(1);
         } else {
            // Removing a like from a reply leaves the dislike counter and its drawable as they
            // are.
            info.setLikeNumber(info.getLikeNumber() - 1);
            info.getLikeNumber();
            ImageStateHelper.setIconResource(icon, R.drawable.km);
            ViewUtils.hide(lottie);
            ViewUtils.show(icon);
            likeCount.setText(this.formatCount(info.getLikeNumber()));
            info.setLike(0);
         }
      } else {
         // For example, a reply at likes 0 becomes likes 1, so its label changes from empty to
         // "1".
         info.setLikeNumber(info.getLikeNumber() + 1);
         info.getLikeNumber();
         ViewUtils.show(lottie);
         ViewUtils.hide(icon);
         lottie.cancelAnimation();
         ViewUtils.playLottie(lottie, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
         lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
               ViewUtils.hide(lottie);
               ViewUtils.show(icon);
               ImageStateHelper.setIconResource(icon, R.drawable.k_);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
         });
         likeCount.setText(this.formatCount(info.getLikeNumber()));
         info.setLike(1);
      }

   }

   /**
    * Dislike tap on the detail model, with the same transitions as toggleReplyDislike. lottie and
    * icon are touched only when a like is being taken back.
    */
   public final void toggleDetailDislike(CommentInfo4Detail detail, ImageView icon, LottieAnimationView lottie, TextView likeCount, TextView unlikeCount) {
      int like = detail.isLike();
      if (like != 0) {
         if (like != 1) {
            detail.setUnLikeNumber(detail.getUnLikeNumber() - 1);
            detail.getUnLikeNumber();
            unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.ln), null, null, null);
            unlikeCount.setText(this.formatCount(detail.getUnLikeNumber()));
            detail.setLike(0);
         } else {
            // Switching a like to a dislike: likes 10 and dislikes 0 become 9 and 1, and both
            // labels are rewritten.
            detail.setLikeNumber(detail.getLikeNumber() - 1);
            detail.getLikeNumber();
            detail.setUnLikeNumber(detail.getUnLikeNumber() + 1);
            detail.getUnLikeNumber();
            ViewUtils.hide(lottie);
            ViewUtils.show(icon);
            ImageStateHelper.setIconResource(icon, R.drawable.km);
            unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.kb), null, null, null);
            unlikeCount.setText(this.formatCount(detail.getUnLikeNumber()));
            likeCount.setText(this.formatCount(detail.getLikeNumber()));
            detail.setLike(2);
         }
      } else {
         // From no vote, the like counter, icon and animation are left alone, and only the unlike
         // label and its drawable kb change.
         detail.setUnLikeNumber(detail.getUnLikeNumber() + 1);
         detail.getUnLikeNumber();
         unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.kb), null, null, null);
         unlikeCount.setText(this.formatCount(detail.getUnLikeNumber()));
         detail.setLike(2);
      }

   }

   /**
    * Dislike tap on a comment, with the same transitions as the other dislike methods: 0 to 2, 1
    * to 2 with the like removed, and any other value back to 0.
    */
   public final void toggleCommentDislike(CommentInfo info, ImageView icon, LottieAnimationView lottie, TextView likeCount, TextView unlikeCount) {
      int like = info.isLike();
      if (like != 0) {
         if (like != 1) {
            // Withdrawing a dislike: dislikes 1 becomes 0, which formatCount shows as an empty
            // label.
            info.setUnLikeNumber(info.getUnLikeNumber() - 1);
            info.getUnLikeNumber();
            unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.ln), null, null, null);
            unlikeCount.setText(this.formatCount(info.getUnLikeNumber()));
            info.setLike(0);
         } else {
            info.setLikeNumber(info.getLikeNumber() - 1);
            info.getLikeNumber();
            info.setUnLikeNumber(info.getUnLikeNumber() + 1);
            info.getUnLikeNumber();
            ViewUtils.hide(lottie);
            ViewUtils.show(icon);
            ImageStateHelper.setIconResource(icon, R.drawable.km);
            unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.kb), null, null, null);
            likeCount.setText(this.formatCount(info.getLikeNumber()));
            unlikeCount.setText(this.formatCount(info.getUnLikeNumber()));
            info.setLike(2);
         }
      } else {
         info.setUnLikeNumber(info.getUnLikeNumber() + 1);
         info.getUnLikeNumber();
         unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.kb), null, null, null);
         unlikeCount.setText(this.formatCount(info.getUnLikeNumber()));
         info.setLike(2);
      }

   }

   /**
    * Like tap on the detail model. It matches toggleCommentLike branch for branch, and it writes
    * its counters and state back onto the same object that toggleDetailDislike reads.
    */
   public final void toggleDetailLike(final CommentInfo4Detail detail, final LottieAnimationView lottie, final ImageView icon, TextView likeCount, TextView unlikeCount) {
      int like = detail.isLike();
      if (like != 0) {
         if (like != 1) {
            detail.setLikeNumber(detail.getLikeNumber() + 1);
            detail.getLikeNumber();
            detail.setUnLikeNumber(detail.getUnLikeNumber() - 1);
            detail.getUnLikeNumber();
            ViewUtils.show(lottie);
            ViewUtils.hide(icon);
            // Stops any run still in progress before the new one starts, so each tap plays from
            // the beginning.
            lottie.cancelAnimation();
            ViewUtils.playLottie(lottie, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
            lottie.addAnimatorListener(new Animator.AnimatorListener() {
               @Override
               public void onAnimationEnd(Animator animator) {
                  ViewUtils.hide(lottie);
                  ViewUtils.show(icon);
                  ImageStateHelper.setIconResource(icon, R.drawable.k_);
               }

               @Override
               public void onAnimationCancel(Animator animator) {
               }

               @Override
               public void onAnimationRepeat(Animator animator) {
               }

               @Override
               public void onAnimationStart(Animator animator) {
               }
            });
            // ln replaces kb here because the detail is leaving the disliked state.
            unlikeCount.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(AppUtils.getApp(), R.drawable.ln), null, null, null);
            likeCount.setText(this.formatCount(detail.getLikeNumber()));
            unlikeCount.setText(this.formatCount(detail.getUnLikeNumber()));
            // State 1 is set only after both labels show the new counts.
            detail.setLike(1);
         } else {
            // Going from liked to no vote: for example, likes 7 become 6, and unlikeCount is not
            // touched.
            detail.setLikeNumber(detail.getLikeNumber() - 1);
            detail.getLikeNumber();
            ImageStateHelper.setIconResource(icon, R.drawable.km);
            ViewUtils.hide(lottie);
            ViewUtils.show(icon);
            likeCount.setText(this.formatCount(detail.getLikeNumber()));
            detail.setLike(0);
         }
      } else {
         // From no vote, the like counter goes up by one and the animation is shown; the dislike
         // side stays as it was.
         detail.setLikeNumber(detail.getLikeNumber() + 1);
         detail.getLikeNumber();
         ViewUtils.show(lottie);
         ViewUtils.hide(icon);
         lottie.cancelAnimation();
         ViewUtils.playLottie(lottie, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
         lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
               ViewUtils.hide(lottie);
               ViewUtils.show(icon);
               // After the run, the static icon shows k_, matching the image the other like paths
               // end on.
               ImageStateHelper.setIconResource(icon, R.drawable.k_);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
         });
         // For example, a detail going from likes 999 to 1000 stops showing digits and shows the
         // R.string.at text instead.
         likeCount.setText(this.formatCount(detail.getLikeNumber()));
         detail.setLike(1);
      }

   }
}
