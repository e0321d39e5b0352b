/*
 * Animation that fades the layout's spinner drawable linearly from startAlpha to endAlpha as it
 * runs.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import ru.telvolin.support_chat.SpinnerDrawable;

public final class AlphaRangeAnimation extends Animation {
    public final ChatSwipeRefreshLayout layout;
    public final int startAlpha;
    public final int endAlpha;

    public AlphaRangeAnimation(ChatSwipeRefreshLayout layout, int startAlpha, int endAlpha) {
        this.layout = layout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }


    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        SpinnerDrawable spinner = layout.progress;
        // The interpolated value is truncated to int. With startAlpha 76 and endAlpha 255, time
        // 0.5 gives 76 + 179 * 0.5 = 165.5, which is set as 165.
        spinner.setAlpha((int) (startAlpha + ((endAlpha - startAlpha)
                * interpolatedTime)));
    }
}
