/*
 * Answers EmojiCompat glyph checks by asking PaintCompat whether a TextPaint with text size 10 can
 * draw the requested characters, ignoring the sdkAdded argument.
 */
package app.support;

import android.text.TextPaint;

import androidx.core.graphics.PaintCompat;
import androidx.emoji2.text.EmojiCompat;

public final class TextMeasurer implements EmojiCompat.GlyphChecker {
    public final TextPaint paint;
    public static final ThreadLocal paintCache = new ThreadLocal<>();

    public TextMeasurer() {
        TextPaint textPaint = new TextPaint();
        this.paint = textPaint;
        textPaint.setTextSize(10.0f);
    }

    @Override
    public boolean hasGlyph(CharSequence charSequence, int start, int end, int sdkAdded) {
        // Only the start..end slice is tested, converted to a String for PaintCompat.
        return PaintCompat.hasGlyph(this.paint, charSequence.subSequence(start, end).toString());
    }
}
