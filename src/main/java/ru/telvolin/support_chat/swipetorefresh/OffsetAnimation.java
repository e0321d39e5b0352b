/*
 * Animation that passes each interpolated time to layout.moveToStart, leaving the return movement
 * to the layout.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class OffsetAnimation extends Animation {
    public final ChatSwipeRefreshLayout layout;

    public OffsetAnimation(ChatSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        layout.moveToStart(interpolatedTime);
    }
}
