/*
 * Route carrying a list of items; equals is inherited, so comparison is by identity.
 */
package ru.telvolin.support_chat;

import java.util.List;

public final class RouteItemsList implements Route {
    public final List items;

    public RouteItemsList(List items) {
        this.items = items;
    }
}
