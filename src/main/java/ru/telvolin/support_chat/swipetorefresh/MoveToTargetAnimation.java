/*
 * Animation that slides the spinner circle from layout.from to its refresh position while
 * shrinking the spinner's arrow from full size to zero.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import ru.telvolin.support_chat.SpinnerRing;
import ru.telvolin.support_chat.SpinnerDrawable;

public final class MoveToTargetAnimation extends Animation {
    public final ChatSwipeRefreshLayout layout;

    public MoveToTargetAnimation(ChatSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // The target top is spinnerOffsetEnd minus the magnitude of originalOffsetTop. With 64 and
        // -40, the circle settles at 24.
        int targetTop = (layout.spinnerOffsetEnd - Math.abs(layout.originalOffsetTop));
        // The desired top becomes a shift from the current top. From 100 toward 24 at time 0.5 the
        // desired top is 62, so a circle now at 70 moves by -8.
        int offset = (layout.from + (int) ((targetTop - layout.from) * interpolatedTime))
                - layout.circleView.getTop();
        layout.setTargetOffsetTopAndBottom(offset);
        SpinnerDrawable spinner = layout.progress;
        // Arrow scale runs from 1 down to 0. invalidateSelf then redraws the spinner with the new
        // value.
        float scale = 1.0F - interpolatedTime;
        SpinnerRing circle = spinner.state;
        if (scale != circle.arrowScale) {
            circle.arrowScale = scale;
        }
        spinner.invalidateSelf();
    }

}
