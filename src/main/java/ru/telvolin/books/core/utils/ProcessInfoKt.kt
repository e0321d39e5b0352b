/*
 * Turns a server response into at most one notification. For a success, the info payload is
 * converted; for an error, the mapped error type is converted. The result goes to the
 * sendNotification callback, and other response kinds or missing data send nothing.
 */
package ru.telvolin.books.core.utils

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.response.Response

suspend fun Response<out ServerData<Any>>.processInfo(
    sendNotification: suspend (Notification) -> Unit
) {
    when (this) {
        is Response.Success -> {
            processSuccessInfo(sendNotification)
        }

        is Response.Error -> {
            processErrorInfo(sendNotification)
        }

        else -> {}
    }
}

private suspend fun Response<out ServerData<Any>>.processErrorInfo(
    sendNotification: suspend (Notification) -> Unit
) {
    // If any step gives null, such as a missing error or an unmapped type, it returns without
    // notifying.
    val error = error() ?: return
    val info = error.toErrorType() ?: return
    sendNotification.invoke(info.toNotification())
}

private suspend fun Response<out ServerData<Any>>.processSuccessInfo(
    sendNotification: suspend (Notification) -> Unit
) {
    val data = data() ?: return
    val info = data.info ?: return
    sendNotification.invoke(info.toNotification())
}
