/*
 * Fills a ConnectionErrorView's title and description from a NetworkErrorType, using fixed network
 * or backend strings.
 */
package ru.telvolin.books.core.utils

import ru.telvolin.books.core.R
import ru.telvolin.books.ui.view.ConnectionErrorView

fun ConnectionErrorView.setErrorText(networkErrorType: NetworkErrorType) {
    when (networkErrorType) {
        NetworkErrorType.CONNECTION -> {
            title = context.getString(R.string.core_error_network_title)
            description = context.getString(R.string.core_error_network_description)
        }
        is NetworkErrorType.UNKNOWN -> {
            title = context.getString(R.string.core_error_backend_title)
            // Server text wins; an empty text falls back to the generic backend description.
            description = networkErrorType.text.ifEmpty {
                context.getString(R.string.core_error_backend_description)
            }
        }
    }
}
