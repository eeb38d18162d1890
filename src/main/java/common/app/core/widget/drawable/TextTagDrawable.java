/*
 * Draws a short text centred on a rounded rectangle whose size follows the text. The constructor
 * sets up both paints and the colours, then sets the text. Each setText call re-measures the text,
 * resets the bounds to the intrinsic size and asks for a redraw. draw fits the rectangle inside
 * the bounds, moving it inwards by half the stroke when outlined, and centres the text vertically
 * using the font metrics. Alpha and colour filter go to both paints alike.
 */
package common.app.core.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A short text on a rounded label, sized to the text; filled with the background colour, or outlined in it. */
public class TextTagDrawable extends Drawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    protected String text;

    public TextTagDrawable(Context context, String text, int textColor, int bgColor, boolean filled) {
        density = context.getResources().getDisplayMetrics().density;
        // The text size is 11 sp: scaledDensity makes it follow the user's font scale as well as
        // the screen density.
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        // The stroke is one dp wide and only shows when the style is STROKE.
        bgPaint.setStrokeWidth(density);
        setColors(textColor, bgColor);
        setText(text);
    }

    protected void setColors(int textColor, int bgColor) {
        textPaint.setColor(textColor);
        bgPaint.setColor(bgColor);
    }

    protected void setText(String text) {
        // A null text becomes an empty string, so measureText and drawText never receive null.
        this.text = text == null ? "" : text;
        // The bounds are reset here because the width depends on the text; without this the old
        // size would stay after the text changes.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        invalidateSelf();
    }

    public String getText() {
        return text;
    }

    @Override
    public int getIntrinsicWidth() {
        // The text width plus 4 dp of padding on each side, rounded to the nearest pixel; e.g. 40
        // px of text at density 2 gives 40 + 16 + 0.5, truncated to 56.
        return (int) (textPaint.measureText(text) + 8 * density + 0.5f);
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The line height is descent minus ascent (ascent is negative), plus 2 dp above and 2 dp
        // below.
        return (int) (fm.descent - fm.ascent + 4 * density + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        // A stroke is drawn centred on its path, so moving the rectangle in by half the stroke
        // keeps the outline inside the bounds; a fill needs no inset.
        float inset = bgPaint.getStyle() == Paint.Style.STROKE ? bgPaint.getStrokeWidth() / 2 : 0;
        rect.set(getBounds());
        rect.inset(inset, inset);
        canvas.drawRoundRect(rect, 2 * density, 2 * density, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Half of (ascent + descent) is how far the text's middle sits from its baseline;
        // subtracting it puts that middle on the centre, e.g. centre 30, ascent -20, descent 6
        // gives a baseline of 37.
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels of the bounds
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
