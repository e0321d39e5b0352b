/*
 * Supplies one shared, stateless ContentMarker implementation through the static instance field.
 */
package ru.telvolin.support_chat;

public final class ChatSettingsProviderDefault implements ContentMarker {
    public static final ChatSettingsProviderDefault instance = new ChatSettingsProviderDefault();
}
