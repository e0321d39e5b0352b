/*
 * Immutable holder of three status flags (connection, operator online and typing) fixed at
 * construction; it implements ChatRequestMarker.
 */
package ru.telvolin.support_chat;

public final class ChatFlags implements ChatRequestMarker {
    public final boolean isConnected;
    public final boolean isOperatorOnline;
    public final boolean isTyping;

    // The first two arguments are not stored
    public ChatFlags(boolean firstFlag, boolean secondFlag, boolean isConnected, boolean isOperatorOnline, boolean isTyping) {
        this.isConnected = isConnected;
        this.isOperatorOnline = isOperatorOnline;
        this.isTyping = isTyping;
    }
}
