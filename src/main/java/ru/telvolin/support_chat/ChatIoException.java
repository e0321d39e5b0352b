/*
 * IOException subclass with no members of its own; only its type sets it apart.
 */
package ru.telvolin.support_chat;

import java.io.IOException;

public final class ChatIoException extends IOException {
}
