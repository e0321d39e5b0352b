/*
 * Turns a NetworkErrorType into localized title and description strings and shows the matching
 * error screen, choosing a tablet or phone layout through ByDeviceOrientation. Each public
 * composable first resolves its text pair with toText or toChildText, memoized per error type. The
 * two retry-with-offline screens then go through ToErrorScreen, which picks a plain retry screen
 * for UNKNOWN and a retry-plus-offline screen for CONNECTION. The simpler entry points skip that
 * dispatch and show one screen kind whatever the error type is.
 */
package ru.telvolin.books.core.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.telvolin.books.core.R
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.ErrorScreenEmpty
import ru.telvolin.books.ui.compose.common.ErrorScreenRepeat
import ru.telvolin.books.ui.compose.common.ErrorScreenRepeatWithOffline
import ru.telvolin.books.ui.compose.common.error.tablet.ErrorScreenEmptyTablet
import ru.telvolin.books.ui.compose.common.error.tablet.ErrorScreenRepeatTablet
import ru.telvolin.books.ui.compose.common.error.tablet.ErrorScreenRepeatWithOfflineTablet

/**
 * Shows a retry screen, plus a read-offline action when the error is CONNECTION, using the general
 * error texts from toText.
 */
@Composable
fun ErrorScreenRepeatWithOffline(
    modifier: Modifier = Modifier,
    networkErrorType: NetworkErrorType,
    onClickRepeat: () -> Unit,
    onClickReadOffline: () -> Unit
) {
    val context = LocalContext.current
    // The pair is recomputed only when networkErrorType changes, because it is the only key. A new
    // Context alone does not refresh the strings.
    val (title, description) = remember(networkErrorType) {
        networkErrorType.toText(context)
    }
    // Both branches dispatch on the same type, so the tablet and phone variants differ only in
    // layout. The phone call resolves to the imported ui.compose.common screen through its
    // errorTitle and errorMessage parameters, not to this function.
    ByDeviceOrientation(
        tablet = {
            ToErrorScreen(
                type = networkErrorType,
                screenUnknownError = {
                    ErrorScreenRepeatTablet(
                        modifier = modifier,
                        errorTitle = title,
                        errorMessage = description,
                        onClickRepeat = onClickRepeat
                    )
                },
                screenConnectionError = {
                    ErrorScreenRepeatWithOfflineTablet(
                        modifier = modifier,
                        errorTitle = title,
                        errorMessage = description,
                        onClickRepeat = onClickRepeat,
                        onClickReadOffline = onClickReadOffline
                    )
                }
            )
        },
        phone = {
            ToErrorScreen(
                type = networkErrorType,
                screenUnknownError = {
                    ErrorScreenRepeat(
                        modifier = modifier,
                        errorTitle = title,
                        errorMessage = description,
                        onClickRepeat = onClickRepeat
                    )
                },
                screenConnectionError = {
                    ErrorScreenRepeatWithOffline(
                        modifier = modifier,
                        errorTitle = title,
                        errorMessage = description,
                        onClickRepeat = onClickRepeat,
                        onClickReadOffline = onClickReadOffline
                    )
                }
            )
        }
    )
}

/**
 * Same screen selection as ErrorScreenRepeatWithOffline, but it takes its text from toChildText.
 * Only a CONNECTION error shows different wording here.
 */
@Composable
fun ChildErrorScreenRepeat(
    modifier: Modifier = Modifier,
    networkErrorType: NetworkErrorType,
    onClickRepeat: () -> Unit,
    onClickReadOffline: () -> Unit
) {
    val context = LocalContext.current
    // Calls toChildText for the child-specific connection strings. The UNKNOWN text is the same as
    // in toText.
    val (title, description) = remember(networkErrorType) {
        networkErrorType.toChildText(context)
    }
    ByDeviceOrientation(
        tablet = {
            ToErrorScreen(
                type = networkErrorType,
                screenUnknownError = {
                    ErrorScreenRepeatTablet(
                        modifier = modifier,
                        errorTitle = title,
                        errorMessage = description,
                        onClickRepeat = onClickRepeat
                    )
                },
                screenConnectionError = {
                    ErrorScreenRepeatWithOfflineTablet(
                        modifier = modifier,
                        errorTitle = title,
                        errorMessage = description,
                        onClickRepeat = onClickRepeat,
                        onClickReadOffline = onClickReadOffline
                    )
                }
            )
        },
        phone = {
            ToErrorScreen(
                type = networkErrorType,
                screenUnknownError = {
                    ErrorScreenRepeat(
                        modifier = modifier,
                        errorTitle = title,
                        errorMessage = description,
                        onClickRepeat = onClickRepeat
                    )
                },
                screenConnectionError = {
                    ErrorScreenRepeatWithOffline(
                        modifier = modifier,
                        errorTitle = title,
                        errorMessage = description,
                        onClickRepeat = onClickRepeat,
                        onClickReadOffline = onClickReadOffline
                    )
                }
            )
        }
    )
}

/**
 * Always shows the retry-only screen, even for CONNECTION, so there is no offline action. Only the
 * texts depend on the error type.
 */
@Composable
fun ErrorScreenRepeat(
    modifier: Modifier = Modifier,
    networkErrorType: NetworkErrorType,
    onClickRepeat: () -> Unit
) {
    val context = LocalContext.current
    val (title, description) = remember(networkErrorType) {
        networkErrorType.toText(context)
    }
    ByDeviceOrientation(
        tablet = {
            ErrorScreenRepeatTablet(
                modifier = modifier,
                errorTitle = title,
                errorMessage = description,
                onClickRepeat = onClickRepeat
            )
        },
        phone = {
            ErrorScreenRepeat(
                modifier = modifier,
                errorTitle = title,
                errorMessage = description,
                onClickRepeat = onClickRepeat
            )
        }
    )
}

/**
 * Shows a static error screen with no callbacks, so the user gets no retry or offline action.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    networkErrorType: NetworkErrorType
) {
    val context = LocalContext.current
    val (title, description) = remember(networkErrorType) {
        networkErrorType.toText(context)
    }

    ByDeviceOrientation(
        tablet = {
            ErrorScreenEmptyTablet(
                modifier = modifier,
                errorTitle = title,
                errorMessage = description
            )
        },
        phone = {
            ErrorScreenEmpty(
                modifier = modifier,
                errorTitle = title,
                errorMessage = description
            )
        }
    )
}

/**
 * CONNECTION maps to fixed network strings. UNKNOWN keeps the backend title and uses its own text
 * as the description, falling back to the resource string only when that text is empty. For
 * example, UNKNOWN with text "Timeout" gives (backend title, "Timeout"), while UNKNOWN with ""
 * gives (backend title, backend description).
 */
private fun NetworkErrorType.toText(context: Context): Pair<String, String> {
    return when (this) {
        NetworkErrorType.CONNECTION -> Pair(
            first = context.getString(R.string.core_error_network_title),
            second = context.getString(R.string.core_error_network_description)
        )

        is NetworkErrorType.UNKNOWN -> Pair(
            first = context.getString(R.string.core_error_backend_title),
            second = this.text.ifEmpty { context.getString(R.string.core_error_backend_description) }
        )
    }
}

/**
 * Differs from toText only in the CONNECTION branch, which uses the core_child_error_network
 * strings. The UNKNOWN branch, including its empty-text fallback, is identical.
 */
private fun NetworkErrorType.toChildText(context: Context): Pair<String, String> {
    return when (this) {
        NetworkErrorType.CONNECTION -> Pair(
            first = context.getString(R.string.core_child_error_network_title),
            second = context.getString(R.string.core_child_error_network_description)
        )

        is NetworkErrorType.UNKNOWN -> Pair(
            first = context.getString(R.string.core_error_backend_title),
            second = this.text.ifEmpty { context.getString(R.string.core_error_backend_description) }
        )
    }
}

/**
 * Shared dispatcher used by both retry-with-offline composables. The caller builds both screen
 * lambdas, but only the one matching the type is invoked during composition.
 */
@Composable
private fun ToErrorScreen(
    type: NetworkErrorType,
    screenUnknownError: @Composable () -> Unit,
    screenConnectionError: @Composable () -> Unit
) {
    // UNKNOWN composes screenUnknownError and CONNECTION composes screenConnectionError.
    when (type) {
        is NetworkErrorType.UNKNOWN -> screenUnknownError()
        is NetworkErrorType.CONNECTION -> screenConnectionError()
        else -> {}
    }
}
