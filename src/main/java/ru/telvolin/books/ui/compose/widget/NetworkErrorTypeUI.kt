/*
 * Turns load failures into UI error kinds and shows the matching retry screen. toErrorTypeUI
 * classifies the throwable, and toText resolves a title and message from string resources.
 * ErrorScreenRepeatUI hands ByDeviceOrientation a tablet builder and a regular one. In each
 * builder, ToErrorScreen picks either a retry-only screen or a retry screen with an
 * offline-reading action. Only connection errors get the offline action.
 */
package ru.telvolin.books.ui.compose.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.ErrorScreenRepeat
import ru.telvolin.books.ui.compose.common.ErrorScreenRepeatWithOffline
import ru.telvolin.books.ui.compose.common.error.tablet.ErrorScreenRepeatTablet
import ru.telvolin.books.ui.compose.common.error.tablet.ErrorScreenRepeatWithOfflineTablet

sealed class NetworkErrorTypeUI {
    object CONNECTION : NetworkErrorTypeUI()
    /**
     * With the default empty text, toText falls back to the generic backend description.
     */
    class UNKNOWN(val text: String = "") : NetworkErrorTypeUI()
}

/** Преобразуем данные ошибки в тип ошибки для UI */
fun Throwable.toErrorTypeUI(): NetworkErrorTypeUI {
    // Subclasses of these two exceptions also match. Any other throwable, including other I/O
    // errors, becomes UNKNOWN with empty text, so its own message is never shown.
    return when (this) {
        is UnknownHostException -> NetworkErrorTypeUI.CONNECTION
        is SocketTimeoutException -> NetworkErrorTypeUI.CONNECTION
        else -> NetworkErrorTypeUI.UNKNOWN("")
    }
}

/** Заголовок и описание ошибки; пустой текст ошибки сервера заменяется стандартным */
private fun NetworkErrorTypeUI.toText(context: Context): Pair<String, String> {
    // This when is an expression over a sealed class and must be exhaustive, so adding a subtype
    // forces a branch here.
    return when (this) {
        NetworkErrorTypeUI.CONNECTION -> Pair(
            context.getString(R.string.ui_error_network_title),
            context.getString(R.string.ui_error_network_description),
        )
        is NetworkErrorTypeUI.UNKNOWN -> Pair(
            context.getString(R.string.ui_error_backend_title),
            text.ifEmpty { context.getString(R.string.ui_error_backend_description) }
        )
    }
}

/**
 * Экран ошибки с повтором загрузки, а при проблеме с соединением ещё и с переходом в режим чтения
 *
 * @param networkErrorType тип ошибки при загрузке
 * @param onClickRepeat повторить загрузку данных
 * @param onClickReadOffline перейти в режим чтения
 */
@Composable
fun ErrorScreenRepeatUI(
    networkErrorType: NetworkErrorTypeUI,
    onClickRepeat: () -> Unit,
    onClickReadOffline: () -> Unit
) {
    val context = LocalContext.current
    // The text is recomputed only when the key changes. UNKNOWN has no equals, so a new instance
    // with the same text still counts as a change.
    val (title, message) = remember(networkErrorType) {
        networkErrorType.toText(context)
    }

    return ByDeviceOrientation(
        {
            // The unknown-error screen is passed first and the connection screen second, matching
            // the order of ToErrorScreen's parameters.
            networkErrorType.ToErrorScreen(
                {
                    ErrorScreenRepeatTablet(
                        errorTitle = title,
                        errorMessage = message,
                        onClickRepeat = onClickRepeat
                    )
                },
                {
                    ErrorScreenRepeatWithOfflineTablet(
                        errorTitle = title,
                        errorMessage = message,
                        onClickRepeat = onClickRepeat,
                        onClickReadOffline = onClickReadOffline
                    )
                }
            )
        },
        {
            networkErrorType.ToErrorScreen(
                {
                    ErrorScreenRepeat(
                        errorTitle = title,
                        errorMessage = message,
                        onClickRepeat = onClickRepeat
                    )
                },
                {
                    ErrorScreenRepeatWithOffline(
                        errorTitle = title,
                        errorMessage = message,
                        onClickRepeat = onClickRepeat,
                        onClickReadOffline = onClickReadOffline
                    )
                }
            )
        }
    )
}

@Composable
private fun NetworkErrorTypeUI.ToErrorScreen(
    screenUnknownError: @Composable () -> Unit,
    screenConnectionError: @Composable () -> Unit
) {
    // UNKNOWN maps to the first lambda and CONNECTION to the second, and exactly one of them is
    // composed.
    when (this) {
        is NetworkErrorTypeUI.UNKNOWN -> screenUnknownError()
        is NetworkErrorTypeUI.CONNECTION -> screenConnectionError()
    }
}
