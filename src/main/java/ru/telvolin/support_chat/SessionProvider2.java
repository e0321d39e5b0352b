package ru.telvolin.support_chat;

/**
 * Two accessors, each returning an AbstractValueSupplier; the second takes a string key.
 */
public interface SessionProvider2 {
    AbstractValueSupplier getSession();

    AbstractValueSupplier getSessionByKey(String str);
}
