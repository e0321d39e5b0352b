/*
 * Pairs a message id with an enabled flag, typed as ContentMarker.
 */
package ru.telvolin.support_chat

public class MessageIdentity(
    public val messageId: String,
    public val enabled: Boolean,
) : ContentMarker
