/*
 * Immutable holder for one user key string, fixed at construction.
 */
package ru.telvolin.support_chat;

public final class UserKeyHolder {
    public final String userKey;

    public UserKeyHolder(String userKey) {
        this.userKey = userKey;
    }
}
