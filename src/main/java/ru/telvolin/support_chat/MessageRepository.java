/*
 * Interface with no members; ChatMessageDaoImpl implements it.
 */
package ru.telvolin.support_chat;

public interface MessageRepository {
}
