/*
 * Stateless navigation route shared as INSTANCE. equals accepts any RouteAppeals, hashCode is a
 * matching constant, and toString gives its name.
 */
package ru.telvolin.support_chat;

public final class RouteAppeals implements Route {

    public static final RouteAppeals INSTANCE = new RouteAppeals();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RouteAppeals;
    }

    @Override
    public final int hashCode() {
        return -663511428;
    }

    @Override
    public final String toString() {
        return "RouteAppeals";
    }
}
