/*
 * Supplies the coroutines library's shared IO dispatcher, which is meant for blocking work such as
 * database or file access.
 */
package ru.telvolin.support_chat;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherProvider implements ChatLifecycleListener {
  public final CoroutineDispatcher getIoDispatcher() {
    return Dispatchers.getIO();
  }
}
