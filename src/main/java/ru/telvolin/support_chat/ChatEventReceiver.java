/*
 * Turns chat broadcast intents into events on a shared flow. onReceive picks the case by intent
 * action, builds an event object from the extras and offers it to the flow from
 * ChatBroadcastRegistrar. tryEmit never suspends: if the flow cannot take the value at once, the
 * event is dropped rather than blocking the broadcast callback.
 */
package ru.telvolin.support_chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ChatEventReceiver extends BroadcastReceiver {
    public final ChatBroadcastRegistrar flowHolder;

    public ChatEventReceiver(ChatBroadcastRegistrar chatBroadcastRegistrar) {
        this.flowHolder = chatBroadcastRegistrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action;
        // Intents without an action are ignored, and actions that match no case fall through the
        // switch with no effect.
        if (intent == null || (action = intent.getAction()) == null) {
            return;
        }

        switch (action) {
            case "ru.telvolin.chat_app.file_message_event_action":
                MutableSharedFlow mutableSharedFlow = flowHolder.getEvents();
                String stringExtra = intent.getStringExtra("file_url");
                // A missing url or name becomes an empty string and a missing size becomes 0, so a
                // file event is emitted even when every extra is absent.
                String url = (stringExtra == null) ? "" : stringExtra;
                String stringExtra2 = intent.getStringExtra("file_name");
                // The constructor takes the name first, then the url, then the size.
                mutableSharedFlow.tryEmit(new FileMessageEvent(
                        stringExtra2 != null ? stringExtra2 : "",
                        url,
                        intent.getLongExtra("file_size", 0L)));
                break;

            case "ru.telvolin.chat_app.message_event_action":
                // A missing from_chat_bot flag counts as a user message.
                boolean booleanExtra = intent.getBooleanExtra("from_chat_bot", false);
                String stringExtra3 = intent.getStringExtra("message");
                // A message action without text emits nothing.
                if (stringExtra3 != null) {
                    flowHolder.getEvents().tryEmit(new TextChatItem(stringExtra3, booleanExtra));
                }
                break;

            case "ru.telvolin.chat_app.close_chat_event_action":
                // Closing the chat emits the shared EmptyContent instance and carries no extras.
                flowHolder.getEvents().tryEmit(EmptyContent.instance);
                break;
            case "ru.telvolin.chat_app.settings_event_action":
                // Appeals count as enabled unless the extra says otherwise, and each error flag
                // defaults to false.
                flowHolder.getEvents().tryEmit(new ChatFlags(
                        intent.getBooleanExtra("is_appeal_enable", true),
                        intent.getBooleanExtra("is_appeals_error", false),
                        intent.getBooleanExtra("is_error_message", false),
                        intent.getBooleanExtra("is_error_download_attachment", false),
                        intent.getBooleanExtra("is_error_id_token", false)));
                break;
            case "ru.telvolin.chat_app.buttons_event_action":
                // getStringArrayListExtra returns null when an extra is absent, so either list in
                // the pair may be null.
                flowHolder.getEvents().tryEmit(new ListPair(
                        intent.getStringArrayListExtra("button_label_key"),
                        intent.getStringArrayListExtra("button_link_key")));
                break;
        }
    }
}
