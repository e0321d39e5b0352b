/*
 * On each animator frame, passes the animated value to the spinner drawable's static color update
 * and its ring-state update for the shared ring, then redraws.
 */
package ru.telvolin.support_chat;

import android.animation.ValueAnimator;

public final class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final SpinnerDrawable drawable;
	public final SpinnerRing animationState;

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// The cast assumes the animator yields Float values; any other type throws
		// ClassCastException.
		float animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
		SpinnerDrawable.updateColor(animatedValue, this.animationState);
		this.drawable.updateRingState(animatedValue, this.animationState, false);
		// Without invalidation the new ring state would not be drawn until some other redraw.
		this.drawable.invalidateSelf();
	}

	public ProgressAnimatorUpdateListener(SpinnerDrawable drawable, SpinnerRing animationState) {
		this.drawable = drawable;
		this.animationState = animationState;
	}
}
