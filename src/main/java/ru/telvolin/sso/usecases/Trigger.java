/*
 * Callback with no parameters, fired through invoke, returning nothing and declaring no
 * exceptions.
 */
package ru.telvolin.sso.usecases;

public interface Trigger {
    void invoke();
}
