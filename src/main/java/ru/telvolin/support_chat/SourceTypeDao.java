package ru.telvolin.support_chat;

/**
 * Interface with no members, returned by ChatDatabase2.getChatDependencies.
 */
public interface SourceTypeDao {
}
