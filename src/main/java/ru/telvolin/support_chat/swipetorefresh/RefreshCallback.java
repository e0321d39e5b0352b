/*
 * Interface with no methods; implementing it adds no behavior.
 */
package ru.telvolin.support_chat.swipetorefresh;

public interface RefreshCallback {
}
