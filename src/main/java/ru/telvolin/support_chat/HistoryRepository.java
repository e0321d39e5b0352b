/*
 * Supplies sessions either by default or looked up by a string key.
 */
package ru.telvolin.support_chat;

public interface HistoryRepository {
    AbstractValueSupplier getSession();

    AbstractValueSupplier getSessionByKey(String str);
}
