/*
 * Singleton Route: equals accepts any RouteChat and hashCode is a fixed constant, so every
 * instance compares and hashes alike.
 */
package ru.telvolin.support_chat;

public final class RouteChat implements Route {
    public static final RouteChat INSTANCE = new RouteChat();

    @Override
    public String toString() {
        return "RouteChat";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof RouteChat) && true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1114174624;
    }
}
