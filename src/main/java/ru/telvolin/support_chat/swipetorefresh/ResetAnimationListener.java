/*
 * Listener that, when its animation ends, starts a 150 ms ReverseProgressAnimation on the spinner
 * circle.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.view.animation.Animation;

import ru.telvolin.support_chat.ProgressCircleView;

public final class ResetAnimationListener implements Animation.AnimationListener {
    public final ChatSwipeRefreshLayout layout;

    public ResetAnimationListener(ChatSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // A new instance replaces layout.scaleDownAnimation each time, so that field refers to the
        // animation that is about to run.
        layout.scaleDownAnimation = new ReverseProgressAnimation(layout);
        layout.scaleDownAnimation.setDuration(150);
        ProgressCircleView circleView = layout.circleView;
        // The view's listener field is cleared and its current animation removed first, so the
        // scale-down starts with no listener attached.
        circleView.animationListener = null;
        circleView.clearAnimation();
        layout.circleView.startAnimation(layout.scaleDownAnimation);
    }
}
