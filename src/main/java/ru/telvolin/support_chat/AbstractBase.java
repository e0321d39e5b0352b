/*
 * Abstract base whose constructors both hand 0 to the superclass constructor.
 */
package ru.telvolin.support_chat;

public abstract class AbstractBase extends ChatMessageBase {

    public AbstractBase() {
        super(0);
    }

    /**
     * The argument is ignored; this delegates to the no-argument constructor.
     */
    public AbstractBase(int i) {
        this();
    }
}
