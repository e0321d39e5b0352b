/*
 * Empty marker interface: implementing it adds no methods or state.
 */
package ru.telvolin.support_chat;

public interface ChatMarker3 {
}
