/*
 * Abstract base implementing PickedFilesEvent; the int constructor ignores its argument.
 */
package ru.telvolin.support_chat;

public abstract class ChatViewModelBase implements PickedFilesEvent {

    public ChatViewModelBase(int i) {
        this();
    }

    public ChatViewModelBase() {}

}
