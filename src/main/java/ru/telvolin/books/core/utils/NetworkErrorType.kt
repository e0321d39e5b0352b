/*
 * Classifies network errors as a connection failure, or as unknown with optional text.
 */
package ru.telvolin.books.core.utils

sealed class NetworkErrorType {

    object CONNECTION : NetworkErrorType()

    data class UNKNOWN(val text: String = "") : NetworkErrorType()

}
