/*
 * Smooth scroller aimed at adapter position 0. Its per-pixel scroll time is divided by
 * speedFactor, so a factor of 2 halves the time per pixel and 0.5 doubles it. Vertical scrolls
 * snap the target to the start, which is what the -1 preference selects.
 */
package ru.telvolin.support_chat;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowStartSmoothScroller extends LinearSmoothScroller {
    public final float speedFactor;

    public SlowStartSmoothScroller(float speedFactor, Context context) {
        super(context);
        this.speedFactor = speedFactor;
        setTargetPosition(0);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
        return super.calculateSpeedPerPixel(metrics) / speedFactor;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
