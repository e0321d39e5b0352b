/*
 * ContentMarker with no members of its own, shared through INSTANCE.
 */
package ru.telvolin.support_chat;

public final class NoOpHandler implements ContentMarker {

    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
