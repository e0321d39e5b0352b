/*
 * Interface with no methods, so any class can implement it without adding code.
 */
package ru.telvolin.support_chat;

public interface EmptyCallback {}
