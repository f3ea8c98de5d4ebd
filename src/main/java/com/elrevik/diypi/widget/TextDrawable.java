/*
 * Draws a rounded rectangle filled with one colour, with white text centred on it. The Builder
 * holds the intrinsic width and height, both -1 unless set, and buildRoundRect hands itself to the
 * private constructor together with the text, colour and corner radius. On each draw the text size
 * is worked out again from the current bounds, so the text follows whatever size the view gives
 * the drawable rather than the intrinsic size. Alpha and colour filter go to both paints, so shape
 * and text fade and tint together.
 */
package com.elrevik.diypi.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle in one colour with text centred on it.
 */
public class TextDrawable extends Drawable {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int radius;
    private final int width;
    private final int height;

    private TextDrawable(Builder builder, String text, int color, int radius) {
        this.text = text;
        this.radius = radius;
        this.width = builder.width;
        this.height = builder.height;
        shapePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRoundRect(new RectF(bounds), radius, radius, shapePaint);
        // Half the shorter side: bounds of 80 by 40 give a text size of 20.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        // ascent is negative and descent positive, so taking half their sum from the centre moves
        // the baseline down until the middle of the glyphs sits on the vertical centre.
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), y, textPaint);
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
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners leave pixels of the bounds uncovered and alpha
        // can be lowered.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        /**
         * -1 is the Drawable value for no intrinsic size, so a view that sets neither width nor
         * height sizes the drawable from its own bounds.
         */
        private int width = -1;
        private int height = -1;

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return new TextDrawable(this, text, color, radius);
        }
    }
}
