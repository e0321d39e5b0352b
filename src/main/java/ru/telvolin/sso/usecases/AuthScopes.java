package ru.telvolin.sso.usecases;

import org.jetbrains.annotations.NotNull;

/**
 * The default scope pair, ssom then openid, is shared as one static array.
 */
public final class AuthScopes {

    /**
     * Default scopes to request during auth process
     */
    @NotNull
    public static final String[] scopes = {"ssom", "openid"};
}
