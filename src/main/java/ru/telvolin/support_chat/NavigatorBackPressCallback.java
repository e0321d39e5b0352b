/*
 * Turns a system back press into a ZeroPriority event on the owning ChatNavigator's events
 * channel.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;

import kotlinx.coroutines.channels.ChannelsKt;

public final class NavigatorBackPressCallback extends OnBackPressedCallback {
    public final ChatNavigator owner;

    public NavigatorBackPressCallback(ChatNavigator chatNavigator, boolean enabled) {
        super(enabled);
        this.owner = chatNavigator;
    }

    @Override
    public void handleOnBackPressed() {
        // trySendBlocking waits on the calling thread while the channel is full, and its result is
        // not inspected here.
        ChannelsKt.trySendBlocking(this.owner.events, ZeroPriority.INSTANCE);
    }
}
