/*
 * Draws a filled oval stretched to the drawable's bounds, with short text centred in it. The
 * builder only gathers width, height, text colour, font size and boldness. build copies these,
 * together with the text and disc colour passed to it, into the drawable, which keeps them fixed.
 * A font size that was never set is worked out from the bounds at draw time.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A round drawable showing a caller's initials: a disc of the given colour with the text centred
 * on it. Made through builder().beginConfig()...endConfig().build(text, color).
 */
public class InitialsDrawable extends Drawable {

    private final String text;
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private final int fontSize;

    /**
     * The color argument paints the disc; the text paint takes the builder's text colour, centred
     * alignment so that drawText's x is the middle, and a bold or default typeface.
     */
    private InitialsDrawable(Builder builder, String text, int color) {
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        discPaint.setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        canvas.drawOval(r.left, r.top, r.right, r.bottom, discPaint);
        // An unset font size (-1) follows the bounds: half the shorter side, so bounds of 100 by
        // 80 give 40.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(r.width(), r.height()) / 2f);
        // Ascent is negative, so this puts the text's visual middle on the centre: with ascent -30
        // and descent 8, the baseline sits 11 below centre.
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        discPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        discPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the area outside the oval stays unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        /**
         * -1 is Android's value for no intrinsic size, so an unset width or height lets the view
         * size the drawable.
         */
        private int width = -1;
        private int height = -1;
        private int textColor = Color.WHITE;
        private int fontSize = -1;
        private boolean bold;

        public Builder beginConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder bold() {
            this.bold = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public InitialsDrawable build(String text, int color) {
            return new InitialsDrawable(this, text, color);
        }
    }
}
