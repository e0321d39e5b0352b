package ru.telvolin.support_chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the date header view of an adapter position; StickyHeaderHelper casts it to
 * StickyHeaderViewCache before use.
 */
public interface ViewLookup {
    View getHeaderView(RecyclerView parent, int position);
}
