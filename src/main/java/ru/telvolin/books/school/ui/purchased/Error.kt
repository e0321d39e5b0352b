/*
 * Error view visibility plus the network error type it displays.
 */
package ru.telvolin.books.school.ui.purchased

import ru.telvolin.books.core.utils.NetworkErrorType

data class Error(
    val visibility: Boolean,
    val errorType: NetworkErrorType = NetworkErrorType.UNKNOWN()
)
