/*
 * Stateless ContentMarker implementation exposed through one shared instance.
 */
package ru.telvolin.support_chat;

public final class DefaultMarkerTwo implements ContentMarker {
    public static final DefaultMarkerTwo INSTANCE = new DefaultMarkerTwo();
}
