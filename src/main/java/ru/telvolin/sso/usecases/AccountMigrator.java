package ru.telvolin.sso.usecases;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.account.SSOCallback;
import ru.telvolin.sso.data.SSOAccount;

/**
 * Reports through the callback rather than by returning a value, so migrate itself yields nothing.
 */
public interface AccountMigrator {
    /**
     * Migrates the account with the given name.
     *
     * @param accountName to migrate.
     * @param callback    receives the migrated account or the error.
     */
    void migrate(@NotNull String accountName, @NotNull SSOCallback<SSOAccount> callback);
}
