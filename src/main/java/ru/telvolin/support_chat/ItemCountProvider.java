/*
 * Single-method contract that reports how many items an implementer holds.
 */
package ru.telvolin.support_chat;

public interface ItemCountProvider {
    int getItemCount();
}
