/*
 * Stateless ContentMarker singleton; all users share the one INSTANCE created here.
 */
package ru.telvolin.support_chat;

public final class AppealEvent implements ContentMarker {
    public static final AppealEvent INSTANCE = new AppealEvent();
}
