/*
 * Final class with no fields or methods, so its instances carry no state.
 */
package ru.telvolin.support_chat;

public final class ChatHolder {}
