/*
 * Abstract boolean source read through isEnabled; the int constructor argument is ignored.
 */
package ru.telvolin.support_chat;

public abstract class BooleanFeatureSource {
    public BooleanFeatureSource(int i) {
        this();
    }

    public BooleanFeatureSource() {  }

    public abstract boolean isEnabled();
}
