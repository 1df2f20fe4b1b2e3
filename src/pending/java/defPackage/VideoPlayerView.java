/*
 * Hosts a player panel that shows either a muted video or a cover image, and hands play requests
 * to MessageFormatter. The constructor inflates PlayerPanelBinding into this FrameLayout, wires
 * the click handlers, seeds the info text and runs initControls. Every later method reaches its
 * views through viewBinding and null-checks each step. bindMedia decides whether the video or the
 * cover is shown, and the lifecycle overrides release, pause or restart the video only while its
 * view is VISIBLE. requestPlay passes two callbacks that update the info text or report a failure,
 * and each callback first checks that the hosting activity is still alive.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltavik.fread.R;

import app.ui.image.loader.GlideImageLoader;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtilsKt;
import app.bridge.core.util.ViewUtilsKt2;
import app.ui.dialog.ByteTextHelper;
import app.ui.binding.PlayerPanelBinding;
import app.bridge.ui.data.env.AppEnv;
import app.bridge.ui.dialog.CoroutineIntrinsics;
import app.bridge.ui.prefetch.MediaInfoStore;
import app.bridge.ui.prefetch.MessageFormatter;
import app.prefetch.ThemeSettings;
import app.bridge.ui.prefetch.player.VideoController;
import app.bridge.ui.prefetch.text.Spans;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public final class VideoPlayerView extends FrameLayout {
   /**
    * Holds the inflated panel views; it is set once in the constructor, and every reader still
    * treats it and each child view as possibly null.
    */
   public PlayerPanelBinding viewBinding;

   public VideoPlayerView(Context context, AttributeSet attrs) {
      super(context, attrs);

      // Inflating with attachToParent true adds the panel as a child of this view. This must run
      // before the listener wiring below, since each step reads viewBinding.
      setViewBinding(PlayerPanelBinding.inflate(LayoutInflater.from(context), this, true));
      PlayerPanelBinding binding = this.viewBinding;
      if (binding != null) {
         LinearLayout contentLayout = binding.contentLayout;
         if (contentLayout != null) {
            // The empty listener makes contentLayout clickable, so taps on it are consumed here
            // rather than passed to whatever lies behind the panel.
            contentLayout.setOnClickListener(VideoPlayerView::onIgnoredClick);
         }
      }

      PlayerPanelBinding dividerBinding = this.viewBinding;
      if (dividerBinding != null) {
         View divider = dividerBinding.divider;
         if (divider != null) {
            divider.setOnClickListener(VideoPlayerView::onIgnoredTap);
         }
      }

      PlayerPanelBinding titleBinding = this.viewBinding;
      if (titleBinding != null) {
         TextView titleText = titleBinding.titleText;
         if (titleText != null) {
            // Goes through the default-argument bridge with mask 1, so the play request is never
            // silent and the icon's selection is always stored first.
            titleText.setOnClickListener(clicked -> onPlayClick(this, clicked));
         }
      }

      PlayerPanelBinding headerBinding = this.viewBinding;
      if (headerBinding != null) {
         LinearLayout headerLayout = headerBinding.headerLayout;
         if (headerLayout != null) {
            // Only flips the icon's selected state; requestPlay reads that state on the next
            // non-silent play.
            headerLayout.setOnClickListener(clicked -> onMuteClick(this, clicked));
         }
      }

      // Fills both placeholders of the info text with the same string until InfoChangedCallback
      // reports real values.
      this.setInfoText(ViewUtilsKt.getFormattedString(R.string.kl), ViewUtilsKt.getFormattedString(R.string.kl));
      // Marks the icon selected and sets header visibility from the current settings.
      this.initControls();
   }

   public static final void onPlayClick(VideoPlayerView playerView, View clicked) {
      requestPlay$default(playerView, false, 1, null);
   }

   /**
    * Inverts iconImage's selected flag; when the binding or icon is null, nothing changes.
    */
   public static final void onMuteClick(VideoPlayerView playerView, View clicked) {
      PlayerPanelBinding binding = playerView.viewBinding;
      ImageView iconImage;
      if (binding == null) {
         iconImage = null;
      } else {
         iconImage = binding.iconImage;
      }

      if (iconImage != null) {
         PlayerPanelBinding current = playerView.viewBinding;
         boolean selected = false;
         if (current != null) {
            ImageView currentIcon = current.iconImage;
            if (currentIcon != null) {
               selected = !currentIcon.isSelected();
            }
         }

         iconImage.setSelected(selected);
      }
   }

   // Kotlin 默认参数桥接：未传 isSilent 时取 false
   public static void requestPlay$default(VideoPlayerView playerView, boolean isSilent, int mask, Object marker) {
      // Bit 1 of mask means isSilent was omitted. For example, mask 1 with isSilent true still
      // calls requestPlay(false), while mask 0 passes isSilent through.
      playerView.requestPlay((mask & 1) != 0 ? false : isSilent);
   }

   public final PlayerPanelBinding getViewBinding() {
      return this.viewBinding;
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      PlayerPanelBinding binding = this.viewBinding;
      boolean videoVisible = false;
      if (binding != null) {
         View videoView = binding.videoView;
         // 0 is View.VISIBLE. bindMedia shows the video view only when it sets a video URL, so a
         // hidden video view has nothing to release.
         if (videoView != null && videoView.getVisibility() == 0) {
            videoVisible = true;
         }
      }

      if (videoVisible) {
         PlayerPanelBinding current = this.viewBinding;
         if (current != null) {
            BaseVideoView videoView = current.videoView;
            if (videoView != null) {
               videoView.release();
            }
         }
      }
   }

   @Override
   public void onVisibilityChanged(View changedView, int visibility) {
      super.onVisibilityChanged(changedView, visibility);
      // 8 is View.GONE. INVISIBLE or VISIBLE changes leave the player untouched.
      if (visibility == 8) {
         PlayerPanelBinding binding = this.viewBinding;
         boolean videoVisible = false;
         if (binding != null) {
            View videoView = binding.videoView;
            if (videoView != null && videoView.getVisibility() == 0) {
               videoVisible = true;
            }
         }

         if (videoVisible) {
            PlayerPanelBinding current = this.viewBinding;
            if (current != null) {
               BaseVideoView videoView = current.videoView;
               if (videoView != null) {
                  videoView.release();
               }
            }
         }
      }
   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      if (!hasWindowFocus) {
         PlayerPanelBinding binding = this.viewBinding;
         boolean videoVisible = false;
         if (binding != null) {
            View videoView = binding.videoView;
            if (videoView != null && videoView.getVisibility() == 0) {
               videoVisible = true;
            }
         }

         if (videoVisible) {
            PlayerPanelBinding current = this.viewBinding;
            if (current != null) {
               BaseVideoView videoView = current.videoView;
               if (videoView != null) {
                  // Losing window focus only pauses, so playback can resume from the same position
                  // when focus returns.
                  videoView.pause();
               }
            }
         }
      } else {
         PlayerPanelBinding binding = this.viewBinding;
         boolean videoVisible = false;
         if (binding != null) {
            View videoView = binding.videoView;
            if (videoView != null && videoView.getVisibility() == 0) {
               videoVisible = true;
            }
         }

         if (videoVisible) {
            PlayerPanelBinding current = this.viewBinding;
            boolean inPlayback = false;
            if (current != null) {
               BaseVideoView videoView = current.videoView;
               // Restarts only a player already in a playback state, so regaining focus never
               // starts a video the user had not begun.
               if (videoView != null && videoView.isInPlaybackState()) {
                  inPlayback = true;
               }
            }

            if (inPlayback) {
               PlayerPanelBinding latest = this.viewBinding;
               if (latest != null) {
                  BaseVideoView videoView = latest.videoView;
                  if (videoView != null) {
                     videoView.start();
                  }
               }
            }
         }
      }
   }

   public final void setViewBinding(PlayerPanelBinding binding) {
      this.viewBinding = binding;
   }

   /**
    * Releases and then starts on the same player, restarting from its stored URL; nothing happens
    * while the video view is hidden.
    */
   public final void reloadVideo() {
      PlayerPanelBinding binding = this.viewBinding;
      boolean videoVisible = false;
      if (binding != null) {
         View videoView = binding.videoView;
         if (videoView != null && videoView.getVisibility() == 0) {
            videoVisible = true;
         }
      }

      if (videoVisible) {
         PlayerPanelBinding current = this.viewBinding;
         if (current != null) {
            BaseVideoView videoView = current.videoView;
            if (videoView != null) {
               videoView.release();
               videoView.start();
            }
         }
      }
   }

   public final void initControls() {
      PlayerPanelBinding binding = this.viewBinding;
      LinearLayout headerLayout = null;
      ImageView iconImage;
      if (binding == null) {
         iconImage = null;
      } else {
         iconImage = binding.iconImage;
      }

      if (iconImage != null) {
         // Starts the icon selected, so a play request sent before any header tap stores true.
         iconImage.setSelected(true);
      }

      PlayerPanelBinding current = this.viewBinding;
      if (current != null) {
         headerLayout = current.headerLayout;
      }

      if (headerLayout != null) {
         // Hidden only when both conditions hold. For example, night mode on and not playing gives
         // GONE, while night mode on and playing gives VISIBLE.
         headerLayout.setVisibility(ThemeSettings.INSTANCE.isNightModeEnabled()
               && !MessageFormatter.INSTANCE.isPlaying() ? 8 : 0);
      }
   }

   public final void applyBackground() {
      PlayerPanelBinding binding = this.viewBinding;
      if (binding != null) {
         ViewGroup controlsLayout = binding.controlsLayout;
         if (controlsLayout != null) {
            // Takes the background drawable from ThemeSettings.getModeDrawable, so calling this
            // again after a setting change re-skins the panel.
            controlsLayout.setBackgroundResource(ThemeSettings.INSTANCE.getModeDrawable());
         }
      }
   }

   public final void requestPlay(boolean isSilent) {
      // A silent request skips saving the icon state and only starts playback.
      if (!isSilent) {
         PlayerPanelBinding binding = this.viewBinding;
         boolean selected = false;
         if (binding != null) {
            ImageView iconImage = binding.iconImage;
            if (iconImage != null) {
               selected = iconImage.isSelected();
            }
         }

         ThemeSettings.INSTANCE.setNightModeEnabled(selected);
      }

      AppCompatActivity activity = ViewUtilsKt2.getActivityFromView(this);
      // Without an activity reachable from this view, no play request is sent.
      if (activity != null) {
         MessageFormatter formatter = MessageFormatter.INSTANCE;
         AppEnv mediaInfo = MediaInfoStore.tag.getMediaInfo();
         String url;
         // Falls back to an empty string when either the media info or its URL is missing.
         if (mediaInfo == null || (url = mediaInfo.getUrl()) == null) {
            url = "";
         }

         // The two callbacks report back the info values and the play outcome; both are inner
         // classes and so keep a reference to this view.
         formatter.playVideo(activity, url, MediaInfoStore.tag.isEnabled(), new InfoChangedCallback(),
               new PlayResultCallback());
      }
   }

   /**
    * Both arguments must be non-null, because length() is called on each. Any playing video is
    * released, and then both the cover and the video are hidden before one of them is shown again.
    */
   public final void bindMedia(String imageUrl, String videoUrl) {
      PlayerPanelBinding binding = this.viewBinding;
      boolean videoVisible = false;
      if (binding != null) {
         View videoView = binding.videoView;
         if (videoView != null && videoView.getVisibility() == 0) {
            videoVisible = true;
         }
      }

      if (videoVisible) {
         PlayerPanelBinding current = this.viewBinding;
         if (current != null) {
            BaseVideoView videoView = current.videoView;
            if (videoView != null) {
               videoView.release();
            }
         }
      }

      PlayerPanelBinding coverBinding = this.viewBinding;
      FrameLayout videoLayout = null;
      ImageView coverImage;
      if (coverBinding == null) {
         coverImage = null;
      } else {
         coverImage = coverBinding.coverImage;
      }

      if (coverImage != null) {
         coverImage.setVisibility(8);
      }

      PlayerPanelBinding videoBinding = this.viewBinding;
      if (videoBinding != null) {
         videoLayout = videoBinding.videoView;
      }

      if (videoLayout != null) {
         videoLayout.setVisibility(8);
      }

      // A video URL takes priority; the cover image is used only when there is no video. When both
      // URLs are empty, both views stay hidden.
      if (videoUrl.length() > 0) {
         PlayerPanelBinding current = this.viewBinding;
         if (current != null) {
            VideoView videoView = current.videoView;
            if (videoView != null) {
               videoView.setVisibility(0);
               VideoController controller = new VideoController(this.getContext());
               // 没有封面图时用视频地址作为缩略图
               controller.setThumb(imageUrl.length() == 0 ? videoUrl : imageUrl);
               videoView.setVideoController(controller);
               // The video starts muted; setUrl only stores the source, and playback begins when
               // something calls start.
               videoView.setMute(true);
               videoView.setUrl(videoUrl);
            }
         }
      } else if (imageUrl.length() > 0) {
         PlayerPanelBinding current = this.viewBinding;
         if (current != null) {
            ImageView cover = current.coverImage;
            if (cover != null) {
               cover.setVisibility(0);
               // Loads imageUrl into the cover, with the same drawable used for both placeholder
               // and error.
               GlideImageLoader.loadDefault(GlideImageLoader.INSTANCE, cover, imageUrl, cover, R.drawable.nc,
                     R.drawable.nc, 0, 32, null);
            }
         }
      }
   }

   /**
    * The two values are inserted into the R.string.m1 template, and each occurrence of them in the
    * result is then highlighted with the same color.
    */
   public final void setInfoText(String width, String height) {
      PlayerPanelBinding binding = this.viewBinding;
      TextView durationText;
      if (binding == null) {
         durationText = null;
      } else {
         durationText = binding.durationText;
      }

      if (durationText != null) {
         durationText.setText(Spans.INSTANCE.highlight(ViewUtilsKt.getFormattedString(R.string.m1,
               width, height), width, height, -65536, -65536));
      }
   }

   /**
    * Left empty on purpose; it exists so the view is clickable and absorbs taps.
    */
   public static final void onIgnoredClick(View view) {
   }

   public static final void onIgnoredTap(View view) {
   }

   /**
    * Adapts the two-argument Kotlin function that MessageFormatter calls, turning its Number
    * arguments into ints.
    */
   final class InfoChangedCallback extends Lambda implements Function2 {
      InfoChangedCallback() {
         super(2);
      }

      @Override
      public Object invoke(Object width, Object height) {
         // Both arguments must be non-null Numbers; any other type throws ClassCastException, and
         // null throws NullPointerException.
         this.onInfoChanged(((Number) width).intValue(), ((Number) height).intValue());
         return Unit.INSTANCE;
      }

      public final void onInfoChanged(int width, int height) {
         // Skips the update once the activity is gone, so late callbacks do not touch views of a
         // finished screen.
         if (!ViewUtilsKt.isActivityAlive(ViewUtilsKt2.getActivityFromView(VideoPlayerView.this))) {
            return;
         }

         VideoPlayerView.this.setInfoText(String.valueOf(width), String.valueOf(height));
      }
   }

   final class PlayResultCallback extends Lambda implements Function3 {
      PlayResultCallback() {
         super(3);
      }

      @Override
      public Object invoke(Object isPlaying, Object tipCode, Object message) {
         // Unboxing the Boolean and Number throws NullPointerException if either is null; the
         // message may be null.
         this.onPlayResult((Boolean) isPlaying, ((Number) tipCode).intValue(), (String) message);
         return Unit.INSTANCE;
      }

      public final void onPlayResult(boolean isPlaying, int tipCode, String message) {
         if (!ViewUtilsKt.isActivityAlive(ViewUtilsKt2.getActivityFromView(VideoPlayerView.this))) {
            return;
         }

         // A successful play result does nothing; only failures are handled.
         if (!isPlaying) {
            // Tip code 1 clears the stored media info, sets the formatter index to 1 and shows a
            // dialog. Any other code shows the message through ShowToastCoroutine.
            if (tipCode == 1) {
               AppEnv mediaInfo = MediaInfoStore.tag.getMediaInfo();
               if (mediaInfo != null) {
                  mediaInfo.clear();
               }

               MessageFormatter.INSTANCE.setIndex(1);
               AppCompatActivity dialogActivity = ViewUtilsKt2.getActivityFromView(VideoPlayerView.this);
               String prefix = ByteTextHelper.toText(new byte[]{}, new byte[]{});
               // The media info is read again after the clear, and its URL, or an empty string
               // when it is null, is appended to the dialog text.
               AppEnv currentInfo = MediaInfoStore.tag.getMediaInfo();
               String player = "";
               if (currentInfo != null) {
                  String currentUrl = currentInfo.getUrl();
                  if (currentUrl != null) {
                     player = currentUrl;
                  }
               }

               CoroutineIntrinsics.showDialog(dialogActivity, prefix + player,
                     ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 0.0F, null, 56, null);
            } else {
               AppUtils.launch(new ShowToastCoroutine(message, null));
            }
         }
      }
   }
}
