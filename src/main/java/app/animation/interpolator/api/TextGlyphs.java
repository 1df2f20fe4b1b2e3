/*
 * Declares the glyph lookups a text source provides: matching characters and text to glyph
 * indices, code points, drawables, widths and offsets.
 */
package app.animation.interpolator.api;

import android.graphics.drawable.Drawable;

public interface TextGlyphs {

    int getGlyphCount();

    int findGlyphIndex(CharSequence text);

    boolean hasGlyph(char c);

    int getCodePointIndex(int glyphIndex);

    boolean isCodePointSupported(int glyphIndex);

    Drawable getDrawable(CharSequence text);

    int getCharWidth(char c);

    int getGlyphOffset(int glyphIndex, int endIndex);
}
