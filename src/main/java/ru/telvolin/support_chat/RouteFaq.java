/*
 * Singleton Route whose equals treats any RouteFaq as equal and whose hashCode is constant,
 * keeping equal instances hash-consistent; toString returns its name.
 */
package ru.telvolin.support_chat;

public final class RouteFaq implements Route {
    public static final RouteFaq INSTANCE = new RouteFaq();

    @Override
    public String toString() {
        return "RouteFaq";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof RouteFaq) && true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1210982194;
    }
}
