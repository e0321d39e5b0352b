/*
 * Turns an AppCompatSeekBar upright by swapping width and height during measuring and sizing, and
 * by rotating the canvas before the stock drawing. Touches are mapped from the vertical coordinate
 * to progress and reported to the listener. The optional NestedScrollView is told not to
 * intercept, so vertical drags reach the bar.
 */
package ru.telvolin.books.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;

import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.R;

public class VerticalSeekBar extends AppCompatSeekBar {
    private boolean isReversed;
    /**
     * Minimum vertical movement, in pixels, since the last handled touch before progress changes.
     */
    private int dragSlop = 20;
    /**
     * Starts at 0, so a first touch within 20 pixels of the top is ignored.
     */
    private float previousY = 0.0F;

    private NestedScrollView scrollView;

    private ProgressChangeByTouchListener listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // isReversed defaults to true when the attribute is absent, which puts progress 0 at the
        // bottom.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, R.attr.is_reversed, 0);
        isReversed = a.getBoolean(R.styleable.VerticalSeekBar_is_reversed, true);
        a.recycle();
    }

    private void init() {
        setScaleY(1f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(h, w, oldH, oldW);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {

        // Measures with the two specs exchanged, then reports the result swapped back so the view
        // takes the rotated shape.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas c) {
        if (isReversed) {
            c.rotate(-90);
            c.translate(-getHeight(), 0);
        } else {
            c.rotate(90);
            c.translate(0, -getWidth());
        }
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollView != null) {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (Math.abs(previousY - event.getY()) > dragSlop) {
                    if(isReversed) {
                        // With max 100 and height 200, a touch at y 50 gives 100 - 25 = 75 when
                        // reversed and 25 otherwise.
                        setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                    } else {
                        setProgress((int) (getMax() * event.getY() / getHeight()));
                    }
                    // listener must be set before touches arrive, since it is called without a
                    // null check.
                    listener.onVolumeChanged(getProgress());
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                    previousY = event.getY();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;

    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Running the size handling again with the swapped dimensions makes the superclass lay out
        // its drawables again for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public void setListener(ProgressChangeByTouchListener listener) {
        this.listener = listener;
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public interface ProgressChangeByTouchListener {
        void onVolumeChanged(int progress);
    }
}
