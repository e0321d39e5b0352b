package com.appsflyer;

/**
 * Stand-in for AppsFlyer's logger: only its level names.
 */
public final class AFLogger {
    private AFLogger() {
    }

    public enum LogLevel { NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE }
}
