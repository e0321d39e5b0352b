/*
 * Animation that passes its interpolated time, from 0 to 1, straight to
 * layout.setAnimationProgress. ReverseProgressAnimation drives the same method from 1 down to 0.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressAnimation extends Animation {
    public final ChatSwipeRefreshLayout layout;

    public ProgressAnimation(ChatSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        layout.setAnimationProgress(interpolatedTime);
    }
}
