package ru.telvolin.sso.network;

/**
 * Listener to get notifications about important authorization events
 */
public interface AuthStateListener {

    /**
     * Called when authorization succeeds; failures go to onError.
     */
    void onSuccess();

    void onError();
}
