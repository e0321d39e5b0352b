/*
 * Exposes a boxed Long id together with a primitive int count.
 */
package ru.telvolin.support_chat;

public interface IdAndCount {
    Long getLongId();
    int getCount();
}
