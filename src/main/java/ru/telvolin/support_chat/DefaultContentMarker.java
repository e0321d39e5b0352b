/*
 * Stateless ContentMarker whose shared instance is the INSTANCE field.
 */
package ru.telvolin.support_chat;

public final class DefaultContentMarker implements ContentMarker {
    public static final DefaultContentMarker INSTANCE = new DefaultContentMarker();
}
