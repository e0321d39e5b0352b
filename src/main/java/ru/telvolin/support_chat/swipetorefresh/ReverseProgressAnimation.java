/*
 * Animation that drives layout.setAnimationProgress backward with 1 - interpolatedTime, so
 * progress goes from 1 to 0. At time 0.25 it passes 0.75.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ReverseProgressAnimation extends Animation {
    public final ChatSwipeRefreshLayout layout;

    public ReverseProgressAnimation(ChatSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        layout.setAnimationProgress(1 - interpolatedTime);
    }
}
