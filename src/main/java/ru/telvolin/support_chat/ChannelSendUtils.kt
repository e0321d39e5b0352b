package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** Функция-расширение для отправки сообщений в канал из [CoroutineScope].
 *
 * @param scope скоуп из которого будет запущена корутина с отправкой [value] в канал.
 * @param value элемент, который будет отправлен в канал.
 * */
internal fun <T> Channel<T>.sendToChannel(scope: CoroutineScope, value: T) {
    // Returns without waiting. A full channel suspends the launched coroutine, not the caller;
    // order across calls is not guaranteed, and a cancelled scope may drop the value.
    scope.launch {
        send(value)
    }
}
