/*
 * Action with no parameters, run through execute, with no result and no checked exceptions.
 */
package ru.telvolin.sso.usecases;

public interface SimpleAction {
    void execute();
}
