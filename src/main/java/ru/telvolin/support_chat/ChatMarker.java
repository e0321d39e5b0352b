/*
 * Declares an empty interface with no members; implementing it only groups types under one shared
 * type.
 */
package ru.telvolin.support_chat;

public interface ChatMarker {}
