/*
 * Single-method interface; provideState returns an AbstractValueSupplier.
 */
package ru.telvolin.support_chat;

public interface StateProvider2 {

    AbstractValueSupplier provideState();
}
