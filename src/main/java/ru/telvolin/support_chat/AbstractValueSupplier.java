/*
 * Abstract supplier of a single Object through getValue; its int constructor ignores the argument.
 */
package ru.telvolin.support_chat;

public abstract class AbstractValueSupplier {
    public abstract Object getValue();

    public AbstractValueSupplier(int marker) {
        this();
    }

    public AbstractValueSupplier() {
    }
}
