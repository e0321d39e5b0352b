/*
 * Implements ChatFeature2 with an empty body.
 */
package ru.telvolin.support_chat;

public final class DefaultChatConfig implements ChatFeature2 {
}
