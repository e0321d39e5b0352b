/*
 * Pairs error-view visibility with a network error kind, unknown by default.
 */
package ru.telvolin.books.childmode.screens.school.purchased

import ru.telvolin.books.core.utils.NetworkErrorType

data class Error(
    val visibility: Boolean,
    val errorType: NetworkErrorType = NetworkErrorType.UNKNOWN()
)
