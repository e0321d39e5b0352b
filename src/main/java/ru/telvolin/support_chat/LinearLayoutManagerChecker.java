/*
 * Guards sticky-header drawing: checkLayoutManager throws IllegalStateException unless the manager
 * is a LinearLayoutManager, null included, so later casts to LinearLayoutManager cannot fail.
 */
package ru.telvolin.support_chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearLayoutManagerChecker implements MessageStoreContract {
    public static void checkLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
