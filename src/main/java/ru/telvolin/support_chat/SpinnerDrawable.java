/*
 * Indeterminate spinner drawable whose arc trims, rotation and colors live in a SpinnerRing. A
 * repeating ValueAnimator runs from 0 to 1, and its listeners get this drawable and the ring.
 * updateRingState turns a progress value into trims and rotations, and draw paints them as a
 * background circle, a gradient arc and an optional dot. start snapshots the current ring state
 * and picks a short end animation when an arc is showing, or a full cycle from zero when it is
 * not. stop cancels the animator and zeroes the ring.
 */
package ru.telvolin.support_chat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.core.util.Preconditions;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class SpinnerDrawable extends Drawable implements Animatable {
    /**
     * Created once in the constructor by setupAnimator; start, stop and isRunning all rely on it
     * being non-null.
     */
    public ValueAnimator animator;
    /**
     * Rotation in degrees of the whole drawing about the bounds center, written by updateRingState
     * and applied first in draw.
     */
    public float rotation;
    public final Resources resources;
    public final SpinnerRing state;
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    /**
     * Default one-entry palette handed to the ring in the constructor.
     */
    public static final int[] colors = {-16777216};
    /**
     * Added to progress before scaling to degrees, shifting the group rotation by whole or partial
     * cycles.
     */
    public float rotationOffset = 0.0f;
    /**
     * Set by start when the arc has nonzero length; it makes updateRingState run the end branch
     * instead of the grow-and-shrink cycle.
     */
    public boolean isEndAnimating = false;

    /**
     * Keeps the ring's width and the arc paint's width equal, because draw derives the radius and
     * insets from ring.strokeWidth.
     */
    public void resetStrokeWidth() {
        SpinnerRing ring = this.state;
        ring.strokeWidth = 3.0f;
        ring.arcPaint.setStrokeWidth(3.0f);
        invalidateSelf();
    }

    public void setupAnimator() {
        final SpinnerRing ring = this.state;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new ProgressAnimatorUpdateListener(this, ring));
        // -1 and 1 are ValueAnimator.INFINITE and RESTART, so progress runs 0 to 1 again and again
        // until cancelled; easing is applied inside updateRingState, so the animator stays linear.
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(1);
        ofFloat.setInterpolator(linearInterpolator);
        ofFloat.addListener(new SpinnerAnimatorListener(this, ring));
        this.animator = ofFloat;
    }

    /**
     * Trims and rotation are fractions of a full turn; draw multiplies them by 360.
     */
    public void updateRingState(float progress, SpinnerRing ring, boolean force) {
        if (this.isEndAnimating) {
            updateColor(progress, ring);
            // Rotation is carried to floor(startingRotation / 0.8) + 1; for a starting rotation of
            // 0.5 that is 0 + 1 = 1.0.
            float targetRotation = (float) (Math.floor(ring.startingRotation / 0.8f) + 1.0d);
            float startingStart = ring.startingStartTrim;
            float startingEnd = ring.startingEndTrim;
            // The start trim slides toward just behind the fixed end trim: with a start of 0.1 and
            // an end of 0.6, progress 0.5 gives 0.49 × 0.5 + 0.1 = 0.345, and progress 1 gives
            // 0.59.
            ring.startTrim = (startingEnd - 0.01f - startingStart) * progress + startingStart;
            ring.endTrim = startingEnd;
            float startingRotation = ring.startingRotation;
            ring.rotation = (targetRotation - startingRotation) * progress + startingRotation;
        } else if (progress != 1.0f || force) {
            float startingRotation = ring.startingRotation;
            float startTrim;
            float endTrim;
            // First half: the head moves out under the easing curve, so arc length goes from 0.01
            // at progress 0 toward 0.80 as progress nears 0.5.
            if (progress < 0.5f) {
                startTrim = ring.startingStartTrim;
                endTrim = fastOutSlowInInterpolator.getInterpolation(progress / 0.5f) * 0.79f + 0.01f + startTrim;
            } else {
                // Second half: the head stays at start + 0.79 while the tail catches up, so arc
                // length shrinks from 0.80 at progress 0.5 to 0.01 at progress 1.
                endTrim = ring.startingStartTrim + 0.79f;
                startTrim = endTrim - ((1.0f - fastOutSlowInInterpolator.getInterpolation((progress - 0.5f) / 0.5f)) * 0.79f + 0.01f);
            }
            // Each cycle the ring turns a further 0.21 of a turn and the group turns 216 degrees;
            // progress 0.5 with a zero offset gives a group rotation of 108 degrees.
            float ringRotation = 0.20999998f * progress + startingRotation;
            float groupRotation = (progress + this.rotationOffset) * 216.0f;
            ring.startTrim = startTrim;
            ring.endTrim = endTrim;
            ring.rotation = ringRotation;
            this.rotation = groupRotation;
        }
    }

    // Blends the current color into the next one during the last quarter of a cycle
    public static void updateColor(float progress, SpinnerRing ring) {
        int color;
        if (progress > 0.75f) {
            float fraction = (progress - 0.75f) / 0.25f;
            int[] palette = ring.colors;
            int colorIndex = ring.colorIndex;
            int startColor = palette[colorIndex];
            // The next color wraps to index 0 after the last one through the modulo.
            int endColor = palette[(colorIndex + 1) % palette.length];
            int startA = startColor >> 24 & 0xff;
            int startR = startColor >> 16 & 0xff;
            int startG = startColor >> 8 & 0xff;
            int startB = startColor & 0xff;
            // Each channel is interpolated on its own, and + binds tighter than <<, so each
            // interpolated value is shifted as a whole. At progress 0.875 the fraction is 0.5, and
            // every channel lands halfway between the two colors.
            color = startA + (int) (((endColor >> 24 & 0xff) - startA) * fraction) << 24 | startR + (int) (((endColor >> 16 & 0xff) - startR) * fraction) << 16
                    | startG + (int) (((endColor >> 8 & 0xff) - startG) * fraction) << 8 | startB + (int) (fraction * ((endColor & 0xff) - startB));
        } else {
            color = ring.colors[ring.colorIndex];
        }
        ring.currentColor = color;
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    public SpinnerDrawable(Context context) {
        this.resources = Preconditions.checkNotNull(context).getResources();
        SpinnerRing ring = new SpinnerRing();
        this.state = ring;
        // The ring gets its palette before the animator is built, so the first frames have a color
        // to read.
        ring.setColors(colors);
        resetStrokeWidth();
        setupAnimator();
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, telling callers the drawable has partly transparent
        // pixels.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        this.state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.state.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        SpinnerRing ring = this.state;
        RectF rectF = ring.bounds;
        float centerRadius = ring.centerRadius;
        // A positive centerRadius fixes the radius at centerRadius plus half the stroke. Otherwise
        // the ring fits the bounds: a 48 by 48 bound with stroke 3 and no dot gives 24 − 1.5 =
        // 22.5.
        float radius = (ring.strokeWidth / 2.0f) + centerRadius;
        if (centerRadius <= 0.0f) {
            radius = (Math.min(bounds.width(), bounds.height()) / 2.0f) - Math.max((ring.dotWidth * ring.dotScale) / 2.0f, ring.strokeWidth / 2.0f);
        }
        rectF.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        float startTrim = ring.startTrim;
        float ringRotation = ring.rotation;
        // Fractions become degrees here: a startTrim of 0.1 with a rotation of 0.2 gives a start
        // angle of 108.
        float startAngle = (startTrim + ringRotation) * 360.0f;
        float endAngle = (ring.endTrim + ringRotation) * 360.0f;
        float sweepAngle = endAngle - startAngle;
        Shader shader = new SweepGradient(bounds.centerX(), bounds.centerY(), ring.gradientColors, (float[]) null);
        Matrix matrix = new Matrix();
        // A SweepGradient begins at angle 0; rotating its matrix by endAngle moves the gradient
        // seam to the arc's head. Shader and matrix are rebuilt on every frame.
        matrix.preRotate(endAngle, bounds.centerX(), bounds.centerY());
        shader.setLocalMatrix(matrix);
        ring.arcPaint.setShader(shader);
        float inset = ring.strokeWidth / 2.0f;
        // Insetting by half the stroke draws the background circle inside the arc's stroke; the
        // inset is undone before drawArc so the arc uses the full radius.
        rectF.inset(inset, inset);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, ring.circlePaint);
        rectF.inset(-inset, -inset);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, ring.arcPaint);
        if (ring.showDot) {
            Path path = ring.dotPath;
            // The dot path is created once and reset on later frames; even-odd fill is set only at
            // creation.
            if (path == null) {
                ring.dotPath = new Path();
                ring.dotPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }
            float halfSize = Math.min(rectF.width(), rectF.height()) / 2.0f;
            ring.dotPath.moveTo(0.0f, 0.0f);
            ring.dotPath.addCircle(0.0f, 0.0f, 4.5f, Path.Direction.CW);
            float offsetX = rectF.centerX() + halfSize;
            float centerY = rectF.centerY();
            // The 4.5-radius dot is placed at the right edge of the arc rectangle; the canvas
            // rotation below then carries it to the arc's end angle.
            ring.dotPath.offset(offsetX, ring.strokeWidth / 2.0f + centerY - 5.0f);
            ring.dotPath.close();
            ring.dotPaint.setColor(ring.currentColor);
            canvas.save();
            canvas.rotate(startAngle + sweepAngle, rectF.centerX(), rectF.centerY());
            canvas.drawPath(ring.dotPath, ring.dotPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return this.state.alpha;
    }

    @Override
    public void start() {
        // Cancelling first stops a running cycle from overwriting the snapshot taken next.
        this.animator.cancel();
        SpinnerRing ring = this.state;
        float startTrim = ring.startTrim;
        // The current trims and rotation become the starting values that updateRingState
        // interpolates from.
        ring.startingStartTrim = startTrim;
        float endTrim = ring.endTrim;
        ring.startingEndTrim = endTrim;
        ring.startingRotation = ring.rotation;
        // A visible arc gets a 666 ms end animation, half the normal 1332 ms cycle. An empty arc
        // is reset to zero with the first color and starts a full cycle.
        if (endTrim != startTrim) {
            this.isEndAnimating = true;
            this.animator.setDuration(666L);
            this.animator.start();
            return;
        }
        ring.colorIndex = 0;
        ring.currentColor = ring.colors[0];
        ring.startingStartTrim = 0.0f;
        ring.startingEndTrim = 0.0f;
        ring.startingRotation = 0.0f;
        ring.startTrim = 0.0f;
        ring.endTrim = 0.0f;
        ring.rotation = 0.0f;
        this.animator.setDuration(1332L);
        this.animator.start();
    }

    @Override
    public void stop() {
        // Cancelling, then zeroing rotation, the dot flag, the color and every trim returns the
        // drawing to an empty ring; invalidateSelf triggers the redraw.
        this.animator.cancel();
        this.rotation = 0.0f;
        SpinnerRing ring = this.state;
        if (ring.showDot) {
            ring.showDot = false;
        }
        ring.colorIndex = 0;
        ring.currentColor = ring.colors[0];
        ring.startingStartTrim = 0.0f;
        ring.startingEndTrim = 0.0f;
        ring.startingRotation = 0.0f;
        ring.startTrim = 0.0f;
        ring.endTrim = 0.0f;
        ring.rotation = 0.0f;
        invalidateSelf();
    }
}
