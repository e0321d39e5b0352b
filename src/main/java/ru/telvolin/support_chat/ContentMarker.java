/*
 * Empty marker interface; implementing it adds no behaviour.
 */
package ru.telvolin.support_chat;

public interface ContentMarker {
}
