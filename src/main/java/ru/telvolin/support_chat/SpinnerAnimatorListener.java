/*
 * Drives the per-cycle state of a SpinnerDrawable from its animator. Start resets the rotation
 * offset. Each repeat saves the ring's trims and rotation as the previous values and moves to the
 * next colour. It then either restarts the animator after an end animation or adds one to the
 * rotation offset.
 */
package ru.telvolin.support_chat;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {

    public final SpinnerDrawable spinner;
    public final SpinnerRing state;

    public SpinnerAnimatorListener(SpinnerDrawable spinner, SpinnerRing state) {
        this.spinner = spinner;
        this.state = state;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        spinner.rotationOffset = 0f;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // The ring is set to the end of the cycle before its values are copied as the previous
        // ones.
        spinner.updateRingState(1f, state, true);
        state.previousStartTrim = state.startTrim;
        state.previousEndTrim = state.endTrim;
        state.previousRotation = state.rotation;
        // The modulo wraps the index: with three colours it runs 0, 1, 2, 0. An empty colors array
        // throws ArithmeticException.
        state.colorIndex = (state.colorIndex + 1) % state.colors.length;
        state.currentColor = state.colors[state.colorIndex];

        // When the end-animation flag is set, it is cleared and the animator is restarted with a
        // 1332 ms duration, instead of adding to the offset.
        if (spinner.isEndAnimating) {
            spinner.isEndAnimating = false;
            animator.cancel();
            animator.setDuration(1332);
            animator.start();
            if (state.restartPending) {
                state.restartPending = false;
            }
        } else {
            spinner.rotationOffset += 1f;
        }
    }
}
