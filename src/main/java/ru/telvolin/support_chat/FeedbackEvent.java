/*
 * Stateless ContentMarker singleton; the shared INSTANCE is the only object created here.
 */
package ru.telvolin.support_chat;

public final class FeedbackEvent implements ContentMarker {
    public static final FeedbackEvent INSTANCE = new FeedbackEvent();
}
