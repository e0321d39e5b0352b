/*
 * Stateless ContentMarker singleton; callers share the single INSTANCE rather than constructing
 * their own.
 */
package ru.telvolin.support_chat;

public final class CallEvent implements ContentMarker {
    public static final CallEvent INSTANCE = new CallEvent();
}
