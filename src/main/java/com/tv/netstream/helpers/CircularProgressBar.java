package com.tv.netstream.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.internal.Checks;

import com.tv.netstream.R;

/**
 * CircularProgressBar is a custom view that displays a circular progress bar.
 * It allows setting and updating the progress, as well as configuring the maximum progress value.
 */
public final class CircularProgressBar extends View {
    /**
     * fillPaint draws the background disc and strokePaint draws the progress arc. Both use
     * anti-aliasing.
     */
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final RectF arcBounds;
    public int progress;
    public int maxProgress = 100;

    public CircularProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Checks.checkParameter(context, "context");
        Checks.checkParameter(attrs, "attrs");

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.black));
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(10f);
        setPadding(5, 5, 5, 5);

        arcBounds = new RectF();
    }


    @Override
    public final void onDraw(final Canvas canvas) {
        Checks.checkParameter(canvas, "canvas");
        super.onDraw(canvas);

        final float centerX = getWidth() / 2.0f;
        final float centerY = getHeight() / 2.0f;
        final float radius;
        if (getWidth() < getHeight()) {
            // The radius is half the shorter side minus half the stroke, so the circle fits the
            // view. A 200 x 300 view with the 10 px stroke gives 100 - 5 = 95.
            radius = (getWidth() / 2.0f) - (strokePaint.getStrokeWidth() / 2); // Adjust for stroke width
        } else {
            radius = (getHeight() / 2.0f) - (strokePaint.getStrokeWidth() / 2);
        }

        // Draw circle background
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        // Adjust arcBounds for stroke width centering
        final float strokeWidth = strokePaint.getStrokeWidth();
        // The arc sits a further half stroke inside the disc edge. With radius 95 the bounds give
        // an arc radius of 90, so the 10 px stroke covers 85 to 95.
        arcBounds.set(
                centerX - radius + (strokeWidth / 2),
                centerY - radius + (strokeWidth / 2),
                centerX + radius - (strokeWidth / 2),
                centerY + radius - (strokeWidth / 2)
        );

        // Draw progress arc
        final float sweepAngle = 360f * ((float) progress / (float) maxProgress);
        // The arc starts at the top (-90 degrees) and sweeps clockwise. Progress 25 of 100 gives
        // 90 degrees.
        canvas.drawArc(arcBounds, -90, sweepAngle, false, strokePaint);
    }

    /**
     * Sets the current progress of the CircularProgressBar.
     *
     * @param progress The progress value to set.
     */
    public final void setProgress(final int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Sets the maximum progress value for the CircularProgressBar.
     *
     * @param maxProgress The maximum progress value to set.
     */
    public final void setMaxProgress(final int maxProgress) {
        // No redraw is requested here, so the new maximum shows on the next draw, for example
        // after setProgress.
        this.maxProgress = maxProgress;
    }
}
