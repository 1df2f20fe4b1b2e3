/*
 * Holds theme and layout values as public statics set in the static block. It exposes them through
 * static getters and through the nested ThemeAccessor, reached via DEFAULTS. Most ThemeAccessor
 * getters forward to the static getters. Its variant getters choose between two fixed numbers by
 * whether ThemeSettings' background index is zero, and they read that index on every call. Fields
 * the static block does not set keep Java defaults (0 or false) unless other code assigns them.
 */
package app.prefetch;

import android.graphics.Color;

import java.util.regex.Pattern;

import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThemeConfig {
  public static final ThemeAccessor DEFAULTS;

  public static boolean IS_DARK;

  public static String PRIMARY_COLOR;

  /**
   * Parsed once from PRIMARY_COLOR during class initialization, so later reassigning PRIMARY_COLOR
   * does not change this value or getPrimaryColor.
   */
  public static final int PRIMARY_COLOR_INT;

  public static int PADDING;

  public static int GAP_SIZE;

  public static int ICON_SIZE;

  public static int STROKE_WIDTH;

  public static int CARD_ELEVATION;

  public static int SHADOW_RADIUS;

  public static int BUTTON_HEIGHT;

  public static int LIGHT_ALPHA;

  /**
   * DARK_ALPHA, HIGHLIGHT_LEVEL, ALT_CARD_ELEVATION and DIVIDER_WIDTH get no value in the static
   * block, so their getters return 0 unless something assigns them.
   */
  public static int DARK_ALPHA;

  public static int HIGHLIGHT_LEVEL;

  public static int ALT_CARD_ELEVATION;

  public static int DIVIDER_WIDTH;

  public static final Pattern NAME_PATTERN;

  // Variant values depend on the background index selected in ThemeSettings.
  public static final class ThemeAccessor {

    public ThemeAccessor() {}

    /**
     * The marker argument is ignored and the call delegates to the no-arg constructor; DEFAULTS is
     * built this way with null.
     */
    public ThemeAccessor(DefaultConstructorMarker marker) {
      this();
    }

    public final int getNoneMode() {
      return 0;
    }

    public final int getLightMode() {
      return 1;
    }

    public final int getDarkModeConst() {
      return 2;
    }

    public final int getLightAlphaValue() {
      return ThemeConfig.getLightAlpha();
    }

    public final int getDarkAlphaValue() {
      return ThemeConfig.getDarkAlpha();
    }

    public final int getHighlightValue() {
      return ThemeConfig.getHighlightLevel();
    }

    public final boolean isDarkMode() {
      return ThemeConfig.isDark();
    }

    /**
     * With background index 0 the variant getters give darkMode 0, button 1, card 2, radius 2,
     * otherGap 1, variant 0; with any nonzero index they give 1, 0, 1, 0, 2, 2.
     */
    public final int getDarkMode() {
      if (ThemeSettings.Companion.getBackgroundIndex() != 0) {
        return 1;
      }
      return 0;
    }

    public final int getButtonVariant() {
      if (ThemeSettings.Companion.getBackgroundIndex() != 0) {
        return 0;
      }
      return 1;
    }

    public final int getCardVariant() {
      if (ThemeSettings.Companion.getBackgroundIndex() != 0) {
        return 1;
      }
      return 2;
    }

    public final int getRadiusVariant() {
      if (ThemeSettings.Companion.getBackgroundIndex() != 0) {
        return 0;
      }
      return 2;
    }

    public final int getIconSizeValue() {
      return ThemeConfig.getIconSize();
    }

    public final int getStrokeWidthValue() {
      return ThemeConfig.getStrokeWidth();
    }

    public final int getCardElevationAlt() {
      return ThemeConfig.getAltCardElevation();
    }

    public final int getShadowRadiusValue() {
      return ThemeConfig.getShadowRadius();
    }

    /**
     * Returns BUTTON_HEIGHT, which is 16 after class initialization unless reassigned.
     */
    public final int getAlphaLevel() {
      return ThemeConfig.getButtonHeight();
    }

    public final int getOtherGapVariant() {
      if (ThemeSettings.Companion.getBackgroundIndex() != 0) {
        return 2;
      }
      return 1;
    }

    public final int getDividerWidthValue() {
      return ThemeConfig.getDividerWidth();
    }

    public final int getPaddingValue() {
      return ThemeConfig.getPadding();
    }

    public final int getGapValue() {
      return ThemeConfig.getGapSize();
    }

    /**
     * Returns CARD_ELEVATION, which is 6 after class initialization unless reassigned.
     */
    public final int getAccentValue() {
      return ThemeConfig.getCardElevation();
    }

    public final int getVariant() {
      if (ThemeSettings.Companion.getBackgroundIndex() != 0) {
        return 2;
      }
      return 0;
    }

    public final int getPrimaryColorValue() {
      return ThemeConfig.getPrimaryColor();
    }

    /**
     * Not cached: each call fetches ThemeSettings' brightness color and passes it through
     * CacheLoader.getCompatColor.
     */
    public final int getPrimaryAlpha() {
      return CacheLoader.getCompatColor(ThemeSettings.Companion.getBrightnessColor());
    }

    public final Pattern getNamePatternValue() {
      return ThemeConfig.getNamePattern();
    }
  }

  static {
    ByteTextHelper.toText(new byte[]{}, new byte[]{});
    // Creating DEFAULTS before the other statics are set does no harm, because its getters read
    // the statics only when they are called.
    DEFAULTS = new ThemeAccessor(null);
    PRIMARY_COLOR = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    // Must come after PRIMARY_COLOR is assigned on the line above; parsing happens only here.
    PRIMARY_COLOR_INT = Color.parseColor(PRIMARY_COLOR);
    PADDING = 15;
    GAP_SIZE = 8;
    ICON_SIZE = 16;
    STROKE_WIDTH = 16;
    CARD_ELEVATION = 6;
    SHADOW_RADIUS = 16;
    BUTTON_HEIGHT = 16;
    LIGHT_ALPHA = 6;
    // Compiled once at class load; getNamePattern returns this same Pattern instance on every
    // call.
    NAME_PATTERN = Pattern.compile(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
  }

  /**
   * False unless some other code sets IS_DARK, since the static block never assigns it.
   */
  public static final boolean isDark() {
    return IS_DARK;
  }

  public static final int getPrimaryColor() {
    return PRIMARY_COLOR_INT;
  }

  public static final int getPadding() {
    return PADDING;
  }

  public static final int getGapSize() {
    return GAP_SIZE;
  }

  public static final int getIconSize() {
    return ICON_SIZE;
  }

  public static final int getStrokeWidth() {
    return STROKE_WIDTH;
  }

  public static final int getCardElevation() {
    return CARD_ELEVATION;
  }

  public static final int getShadowRadius() {
    return SHADOW_RADIUS;
  }

  public static final int getButtonHeight() {
    return BUTTON_HEIGHT;
  }

  public static final int getLightAlpha() {
    return LIGHT_ALPHA;
  }

  public static final int getDarkAlpha() {
    return DARK_ALPHA;
  }

  public static final int getHighlightLevel() {
    return HIGHLIGHT_LEVEL;
  }

  public static final int getAltCardElevation() {
    return ALT_CARD_ELEVATION;
  }

  public static final int getDividerWidth() {
    return DIVIDER_WIDTH;
  }

  public static final Pattern getNamePattern() {
    return NAME_PATTERN;
  }
}
