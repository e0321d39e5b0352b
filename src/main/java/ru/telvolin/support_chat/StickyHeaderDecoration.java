/*
 * Draws a header view onto a RecyclerView canvas at a given position, optionally clipping to the
 * list's padding. The clip shrinks by the header's item offset from ItemOffsetsDecoration, and
 * LinearLayoutManagerChecker ensures a LinearLayoutManager before the cast.
 */
package ru.telvolin.support_chat;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class StickyHeaderDecoration {
    public final ItemOffsetsDecoration decorationCache;
    public final MessageStoreContract headerProvider;
    /**
     * Scratch rectangle reused on every draw so that no Rect is allocated per call; each clip
     * overwrites it.
     */
    public final Rect tmpRect;

    public StickyHeaderDecoration(LinearLayoutManagerChecker linearLayoutManagerChecker, ItemOffsetsDecoration itemOffsetsDecoration) {
        this.headerProvider = linearLayoutManagerChecker;
        this.decorationCache = itemOffsetsDecoration;
        this.tmpRect = new Rect();
    }

    public final void drawHeader(RecyclerView recyclerView, Canvas canvas, View view, Rect rect) {
        // The save here and the restore at the end undo both the clip and the translation, so
        // later drawing on the canvas is unaffected.
        canvas.save();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        Objects.requireNonNull(manager);
        if (manager.getClipToPadding()) {
            // Clip to the list's padding, leaving out the header's own offset on the scrolling axis
            Rect rect2 = this.tmpRect;
            this.decorationCache.getItemOffsets(rect2, view);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManagerChecker.checkLayoutManager(layoutManager);
            // Orientation 1 is LinearLayoutManager.VERTICAL, where the right edge shrinks by the
            // offset's right; horizontally, the bottom edge shrinks instead. Example: width 1080,
            // right padding 16 and offset right 24 give right edge 1040.
            if (((LinearLayoutManager) layoutManager).getOrientation() == 1) {
                rect2.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), (recyclerView.getWidth() - recyclerView.getPaddingRight()) - rect2.right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
            } else {
                rect2.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getWidth() - recyclerView.getPaddingRight(), (recyclerView.getHeight() - recyclerView.getPaddingBottom()) - rect2.bottom);
            }
            canvas.clipRect(this.tmpRect);
        }
        canvas.translate((float) rect.left, (float) rect.top);
        view.draw(canvas);
        canvas.restore();
    }
}
