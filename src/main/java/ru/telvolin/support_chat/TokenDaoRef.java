package ru.telvolin.support_chat;

/**
 * Type of the chat database's answer-option DAO ([UnsupportedDaoImpl]); declares no members.
 */
public interface TokenDaoRef {
}
