package ru.telvolin.support_chat.swipetorefresh;

/**
 * Held by the layout; called only when a refresh starts with notify set.
 */
public interface RefreshListener {
    /**
     * Called when a swipe gesture triggers a refresh.
     */
    void onRefresh();
}
