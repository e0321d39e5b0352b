/*
 * Abstract ChatMessage subtype whose two constructors both end in super(0).
 */
package ru.telvolin.support_chat;

public abstract class BaseController extends ChatMessage {
    public BaseController() {
        super(0);
    }

    public BaseController(int marker) {
        this();
    }
}
