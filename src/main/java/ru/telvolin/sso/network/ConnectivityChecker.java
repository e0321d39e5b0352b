package ru.telvolin.sso.network;

/**
 * Checks the internet connection.
 */
public interface ConnectivityChecker {

    /**
     * Returns true when an internet connection is currently available.
     */
    boolean isConnected();
}
