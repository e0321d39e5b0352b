/*
 * Holds one static Resolver, created when the class is loaded.
 */
package ru.telvolin.support_chat;

public abstract class ServiceLocator {
    public static final Resolver resolver = new Resolver();
}
