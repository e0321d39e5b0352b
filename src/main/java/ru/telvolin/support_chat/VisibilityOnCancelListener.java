/*
 * Animator listener that acts only on cancellation; the end, repeat and start callbacks do
 * nothing, so an animation that finishes normally leaves the view's visibility untouched.
 */
package ru.telvolin.support_chat;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

// Applies the target visibility when the animation is cancelled.
public final class VisibilityOnCancelListener implements Animator.AnimatorListener {
    public final View view;
    public final boolean visible;

    /**
     * The constructor takes a ConstraintLayout but stores it as a plain View, since setVisibility
     * is the only call made on it.
     */
    public VisibilityOnCancelListener(ConstraintLayout view, boolean z) {
        this.view = view;
        this.visible = z;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // 0 is View.VISIBLE and 8 is View.GONE, so false removes the view from layout rather than
        // only hiding it.
        this.view.setVisibility(this.visible ? 0 : 8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
