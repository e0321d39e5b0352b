/*
 * Listener that acts when its animation ends: it either starts the spinner and reports a refresh,
 * or resets the layout.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.view.animation.Animation;

public final class RefreshAnimationListener implements Animation.AnimationListener {
    public final ChatSwipeRefreshLayout layout;

    public RefreshAnimationListener(ChatSwipeRefreshLayout layout) {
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
        // While refreshing, the spinner becomes fully opaque at 255 and starts turning.
        if (layout.refreshing) {
            layout.progress.setAlpha(255);
            layout.progress.start();
            // onRefresh fires only when notify is set and a listener is registered.
            if (layout.notify) {
                RefreshListener listener = layout.listener;
                if (listener != null) {
                    listener.onRefresh();
                }
            }
            // Records where the circle actually ended, so later offset calculations start from
            // that position.
            layout.currentTargetOffsetTop = layout.circleView.getTop();
        } else {
            layout.reset();
        }
    }
}
