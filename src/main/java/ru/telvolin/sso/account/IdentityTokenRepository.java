package ru.telvolin.sso.account;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import ru.telvolin.sso.data.SSOAccount;

/**
 * The host app's access to the SSO accounts: the stored accounts, the one signed in to this app,
 * and id tokens for the app's client.
 */
public interface IdentityTokenRepository {
    void addAccount(@NotNull SSOAccount newAccount, @NotNull SSOCompletable callback);

    /**
     * Stored accounts with valid tokens, the current one first.
     */
    @NotNull
    List<SSOAccount> getAccounts();

    @Nullable
    SSOAccount getCurrentAccount();

    @NotNull
    String getDeviceId();

    /**
     * Requests an id token for the client with the current account's token as hint.
     */
    void getIdToken(@NotNull String clientId, @NotNull String redirectUri, @NotNull SSOCallback<String> callback);

    /**
     * Signs this app out; the account stays in the stored list.
     */
    void logout();

    void migrate(@NotNull String token, @NotNull SSOCallback<SSOAccount> callback);

    void remove(@NotNull SSOAccount account);

    void removeByMsisdn(@NotNull String msisdn);
}
