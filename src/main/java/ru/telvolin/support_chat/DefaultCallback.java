/*
 * Stateless ContentMarker; the one shared object lives in INSTANCE.
 */
package ru.telvolin.support_chat;

public final class DefaultCallback implements ContentMarker {
    public static final DefaultCallback INSTANCE = new DefaultCallback();
}
