/*
 * Stateless ContentMarker implementation exposed through one shared instance.
 */
package ru.telvolin.support_chat;

public final class DefaultMarkerOne implements ContentMarker {
    public static final DefaultMarkerOne INSTANCE = new DefaultMarkerOne();
}
