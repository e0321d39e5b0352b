/*
 * Member-less interface shared by RouteChat, RouteFaq and RouteItemsList.
 */
package ru.telvolin.support_chat;

public interface Route {
}
