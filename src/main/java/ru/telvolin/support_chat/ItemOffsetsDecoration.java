/*
 * Computes item spacing from a view's margin layout params, with the left and right taken straight
 * from the margins and the top and bottom from fixed values or the margins.
 */
package ru.telvolin.support_chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class ItemOffsetsDecoration {
    // -1 means: take the value from the view's own margins
    public final int bottomOffset;
    public final int topOffset;

    public ItemOffsetsDecoration(int bottomOffset, int topOffset) {
        this.bottomOffset = bottomOffset;
        this.topOffset = topOffset;
    }

    public final void getItemOffsets(Rect rect, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;

            int i = this.bottomOffset;
            // For example, with bottomOffset -1 and bottomMargin 8, the bottom offset is 8; with
            // bottomOffset 4, it is 4 whatever the margin.
            int bottomOffset = i == -1 ? marginLayoutParams.bottomMargin : i;
            int topOffset = this.topOffset;
            int topVal = topOffset == -1 ? marginLayoutParams.topMargin : topOffset;

            // The left and right offsets always come from the margins and have no override.
            rect.set(marginLayoutParams.leftMargin, topVal, marginLayoutParams.rightMargin, bottomOffset);
        } else {
            // Views whose layout params carry no margins get no offsets at all.
            rect.set(0, 0, 0, 0);
        }
    }
}
