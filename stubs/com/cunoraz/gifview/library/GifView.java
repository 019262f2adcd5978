/*
 * Plays a GIF resource through Movie, looping and stretched to the view's size. Any resource not
 * starting with the GIF signature is shown as a still image.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for com.cunoraz:gifview's GifView: plays a GIF resource in a loop, scaled to the
 * view; a resource that is not a GIF is shown as a still picture.
 */
public class GifView extends ImageView {

    private Movie movie;
    private long start;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        movie = null;
        byte[] data = read(resId);
        if (data != null && data.length > 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            movie = Movie.decodeByteArray(data, 0, data.length);
        }
        if (movie == null) {
            setImageResource(resId);
        } else {
            setImageDrawable(null);
            start = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    private byte[] read(int resId) {
        try (InputStream in = getResources().openRawResource(resId)) {
            byte[] buffer = new byte[in.available()];
            int n = 0;
            while (n < buffer.length) {
                int r = in.read(buffer, n, buffer.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return buffer;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            super.onDraw(canvas);
            return;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((SystemClock.uptimeMillis() - start) % duration));
        canvas.save();
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        postInvalidateOnAnimation();
    }
}
