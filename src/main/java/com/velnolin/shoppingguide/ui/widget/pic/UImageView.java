package com.velnolin.shoppingguide.ui.widget.pic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners: the picture is clipped to the radii set in px.
 */
public class UImageView extends ImageView {

    /**
     * Four (x, y) radius pairs in the order Path.addRoundRect takes them: top-left [0,1],
     * top-right [2,3], bottom-right [4,5], bottom-left [6,7].
     */
    private final float[] radii = new float[8];
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public UImageView(Context context) {
        super(context);
    }

    public UImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllRadius(int radius) {
        for (int i = 0; i < 8; i++) {
            radii[i] = radius;
        }
        invalidate();
    }

    public void setLeftTopRadius(int radius) {
        radii[0] = radii[1] = radius;
        invalidate();
    }

    public void setRightTopRadius(int radius) {
        radii[2] = radii[3] = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so size changes and the radius setters take effect.
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(bounds, radii, Path.Direction.CW);
        int save = canvas.save();
        // Only what super.onDraw paints is clipped. The background, drawn earlier by View.draw,
        // keeps square corners.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
