/*
 * Classifies throwables into NetworkErrorType, then either reports them to a ServiceErrorListener
 * or turns them into a title and description pair. toText is the single place that chooses texts.
 * Both the NotificationError popup and Notification.Error are built from its result, so display
 * rules change there.
 */
package ru.telvolin.books.core.utils

import android.content.Context
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ErrorType
import ru.telvolin.books.entity.pojo.NetworkError
import ru.telvolin.books.entity.pojo.ServerError
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.ui.notification.simple.NotificationError

/**
 * Обработка полученной ошибки
 *
 * Определяет тип ошибки и сообщает о нем [serviceErrorListener]:
 * * ошибка связи - onNetworkError,
 * * иная ошибка - onError с текстом ошибки
 */
fun Throwable.handle(serviceErrorListener: ServiceErrorListener) =
    processedException(this, serviceErrorListener)

private fun processedException(throwable: Throwable, serviceErrorListener: ServiceErrorListener) {
    when (val errorType = throwable.toErrorType()) {
        NetworkErrorType.CONNECTION -> serviceErrorListener.onNetworkError()
        is NetworkErrorType.UNKNOWN -> serviceErrorListener.onError(errorType.text)
    }
}

/**
 * Timeouts and unresolved hosts count as connection errors, and a blank server text collapses to
 * "". Any other throwable becomes UNKNOWN with empty text, which toText shows as the default
 * backend message. The NetworkError branch resolves to the more specific extension below rather
 * than recursing.
 */
fun Throwable.toErrorType(): NetworkErrorType = when (this) {
    is ServerError -> NetworkErrorType.UNKNOWN(
        if (serverText.isNotBlank()) serverText else ""
    )
    is NetworkError -> toErrorType()
    is UnknownHostException -> NetworkErrorType.CONNECTION
    is SocketTimeoutException -> NetworkErrorType.CONNECTION
    is UnresolvedAddressException -> NetworkErrorType.CONNECTION
    else -> NetworkErrorType.UNKNOWN("")
}

/**
 * Authorization and backend failures carry no text, so they always show the default backend
 * strings.
 */
fun NetworkError.toErrorType(): NetworkErrorType = when (this.errorType) {
    ErrorType.NETWORK -> NetworkErrorType.CONNECTION
    ErrorType.AUTH, ErrorType.BACKEND -> NetworkErrorType.UNKNOWN("")
}

/**
 * Вывод [NotificationError] с текстом ошибки для коллекции
 */
fun NetworkErrorType.showCollectionNotificationError(context: Context) = showNotificationError(
    context = context,
    networkErrorText = context.getString(R.string.notification_error_network_collection)
)

/**
 * Вывод [NotificationError] в соответствии с типом произошедшей ошибки
 */
fun NetworkErrorType.showNotificationError(
    context: Context,
    networkErrorText: String = ""
) {
    // The title is always "", so only the description can be customised. For UNKNOWN errors,
    // networkErrorText is ignored, since toText never reads the description in that branch.
    val (title, description) = toText(
        title = "",
        description = networkErrorText
    )
    NotificationError(
        context = context,
        title = title.asString(context),
        message = description.asString(context)
    ).show()
}

/**
 * Конвертация типа ошибки в [Notification]
 */
fun NetworkErrorType.toNotification(
    customTitle: String = "",
    networkErrorText: String = ""
): Notification {
    // Same text rules as the popup, but returns the pair in a Notification.Error for the caller to
    // deliver.
    val (title, description) = toText(
        title = customTitle,
        description = networkErrorText
    )
    return Notification.Error(title, description)
}

/**
 * Конвертация в текст в зависимости от типа ошибки с учетом пришедших кастомных тайтла и/или
 * описания
 */
fun NetworkErrorType.toText(
    title: String = "",
    description: String = ""
): Pair<UiText, UiText> {
    return when (this) {
        NetworkErrorType.CONNECTION -> {
            // Custom texts replace the resource pair only as a whole: if either is non-blank, both
            // are converted as given.
            if (title.isBlank() && description.isBlank()) {
                UiText.ResourceText(R.string.core_error_network_title) to
                    UiText.ResourceText(R.string.core_error_network_description)
            } else {
                title.toUiText() to description.toUiText()
            }
        }
        is NetworkErrorType.UNKNOWN -> {
            // The description argument is never used for UNKNOWN; only a non-blank custom title
            // can replace the backend title.
            if (this.text.isBlank()) {
                // Текст ошибки пуст, поэтому выводим стандартное сообщение об ошибке
                (if (title.isBlank()) UiText.ResourceText(R.string.core_error_backend_title) else title.toUiText()) to
                    UiText.ResourceText(R.string.core_error_backend_description)
            } else { // показываем текст с бэка без заголовка
                // Non-blank server text is shown alone, ignoring any custom title.
                UiText.empty to UiText.DynamicText(text)
            }
        }
    }
}
