/*
 * Lists SSO accounts, adds one by name and removes one by name or by msisdn; adding may throw for
 * an unsupported number type or operator.
 */
package ru.telvolin.sso.usecases;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.data.SSOAccount;
import ru.telvolin.sso.data.UnsupportedNumberTypeException;
import ru.telvolin.sso.data.UnsupportedOperatorException;

public interface AccountRegistry {

    @NotNull
    ArrayList<SSOAccount> getAccounts();

    void removeAccount(@NotNull String accountName);

    void addAccount(@NotNull String accountName) throws UnsupportedNumberTypeException, UnsupportedOperatorException;

    void removeByMsisdn(@NotNull String msisdn);
}
