package ru.telvolin.support_chat;

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger;

/**
 * Wraps a ChatLogger as an EffectMarker; the logger is fixed once constructed.
 */
public final class ChatLoggerHolder implements EffectMarker {

    /** The ChatLogger associated with this holder. */
    public final ChatLogger logger;

    /**
     * Construct a new holder around an existing ChatLogger.
     *
     * @param logger the ChatLogger to be held.
     */
    public ChatLoggerHolder(ChatLogger logger) {
        this.logger = logger;
    }
}
