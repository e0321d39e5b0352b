package ru.telvolin.support_chat;

/**
 * Interface with no members, returned by ChatDatabaseContract.getChatDependencies.
 */
public interface SourceTypeDao {
}
