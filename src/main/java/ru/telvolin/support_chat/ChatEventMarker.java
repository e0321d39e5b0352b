/*
 * Empty marker interface; implementing types share only this common type, no members.
 */
package ru.telvolin.support_chat;

@SuppressWarnings({
        "EmptyClass"
})
public interface ChatEventMarker {
}
