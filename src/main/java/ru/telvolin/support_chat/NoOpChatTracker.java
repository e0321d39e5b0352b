/*
 * Holds a single shared instance of an empty ContentMarker implementation.
 */
package ru.telvolin.support_chat;

public final class NoOpChatTracker implements ContentMarker {
    public static final NoOpChatTracker INSTANCE = new NoOpChatTracker();
}
