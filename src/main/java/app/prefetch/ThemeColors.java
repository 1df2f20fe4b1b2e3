/*
 * Exposes mutable public static color and alpha values through getters on the shared INSTANCE.
 * Each getter reads the current static value, so any reassignment shows up on the next call.
 */
package app.prefetch;

public final class ThemeColors {
  /**
   * Color fields without an initializer start at 0, which as an ARGB int is fully transparent,
   * until assigned.
   */
  public static int ACCENT_COLOR;

  public static int BACKGROUND_ALPHA = 1;

  public static int BORDER_COLOR;

  public static int DIVIDER_COLOR;

  public static int FOCUS_ALPHA = 1;

  public static int HINT_COLOR;

  public static int SHADOW_COLOR;

  // Opaque black.
  public static int TEXT_COLOR = -16777216;

  public static int SURFACE_ALPHA = 1;

  public static final ThemeColors INSTANCE = new ThemeColors();

  public final int getFocusAlpha() {
    return FOCUS_ALPHA;
  }

  public final int getSurfaceAlpha() {
    return SURFACE_ALPHA;
  }

  public final int getBorderColor() {
    return BORDER_COLOR;
  }

  public final int getTextColor() {
    return TEXT_COLOR;
  }

  public final int getHintColor() {
    return HINT_COLOR;
  }

  public final int getDividerColor() {
    return DIVIDER_COLOR;
  }

  public final int getShadowColor() {
    return SHADOW_COLOR;
  }

  public final int getAccentColor() {
    return ACCENT_COLOR;
  }

  public final int getBackgroundAlpha() {
    return BACKGROUND_ALPHA;
  }
}
