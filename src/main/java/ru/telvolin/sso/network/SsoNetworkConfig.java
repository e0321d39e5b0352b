package ru.telvolin.sso.network;

import android.accounts.Account;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.account.ServiceLocator;

/**
 * Configuration information required to perform a network request.
 */
public final class SsoNetworkConfig {
    /**
     * setOf with one element gives a read-only set holding only ssom.
     */
    @NotNull
    public static final Set<String> ssomScopes = SetsKt.setOf("ssom");

    /**
     * Path segments of the authorization endpoint.
     */
    @NotNull
    public static final String[] authPaths = {"amserver", "oauth2", "authorize"};

    @NotNull
    public static final Account mtcAccount = new Account("MTC", "ru.telvolin.app");

    /**
     *  Hosts used in the authorization process.
     **/
    @NotNull
    public static final Set<String> trustedHosts =
            SetsKt.setOf("login.operator.example", "auth.carrier.example", "gosuslugi.ru");

    /**
     * URL of the authorization log endpoint.
     *
     * @return URL for error diagnostic.
     */
    @NotNull
    public static String getAuthorizationLogUrl() {
        // The host is read from ServiceLocator on each call; the scheme is always https.
        return "https://" + ServiceLocator.getLoginHost() + "/amserver/rest/authorizationlog";
    }

    /**
     * @return  set of trusted hosts (without http/https scheme)
     */
    @NotNull
    public static Set<String> getTrustedHosts() {
        // Returns the shared static set itself; entries are bare host names without http or https.
        return trustedHosts;
    }
}
