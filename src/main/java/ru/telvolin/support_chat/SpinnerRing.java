package ru.telvolin.support_chat;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * State of the spinner's ring: the arc's trims and rotation (fractions of a turn), the values a
 * cycle starts from, colours and paints. SpinnerDrawable draws it and its animator updates it.
 */
public final class SpinnerRing {
    public final RectF bounds = new RectF();
    public final Paint arcPaint = new Paint();
    public final Paint circlePaint = new Paint();
    public final Paint dotPaint = new Paint();
    public Path dotPath;

    public float startTrim = 0.0f;
    public float endTrim = 0.0f;
    public float rotation = 0.0f;
    public float startingStartTrim;
    public float startingEndTrim;
    public float startingRotation;
    public float previousStartTrim;
    public float previousEndTrim;
    public float previousRotation;
    public boolean restartPending;

    public float strokeWidth = 5.0f;
    public float centerRadius;
    public boolean showDot;
    public float dotWidth;
    public float dotScale = 1.0f;
    /** Scale of the arrow the pull gesture shows; 1 is full size. */
    public float arrowScale = 1.0f;
    public int alpha = 255;

    public int[] colors;
    public int[] gradientColors;
    public int colorIndex;
    public int currentColor;

    public SpinnerRing() {
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(0);
        circlePaint.setAntiAlias(true);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    /** Sets the colours the arc cycles through (at least one) and starts from the first. */
    public void setColors(int[] colors) {
        this.colors = colors;
        this.colorIndex = 0;
        this.currentColor = colors[0];
        // The sweep gradient needs two stops; one colour is repeated.
        this.gradientColors = colors.length > 1 ? colors : new int[] {colors[0], colors[0]};
    }
}
