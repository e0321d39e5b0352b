/*
 * Single-method callback; onChanged receives one int value from its caller.
 */
package ru.telvolin.support_chat;

public interface ProgressListener {
    void onChanged(int i);
}
