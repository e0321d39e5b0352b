package ru.telvolin.sso.data.local;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Local account persistence; every account name and list passed in is marked not-null.
 */
public interface SignStorage {
    /**
     * Returns true if account was added to local storage.
     */
    boolean containsAccount(@NotNull String account);

    /**
     * Saves the new accounts list to the storage.
     */
    void saveAccounts(@NotNull ArrayList<String> accounts);

    /**
     * Removes all accounts from the storage.
     */
    void clear();
}
