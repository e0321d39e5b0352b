/*
 * Kinds of failure that a NetworkError carries in its errorType.
 */
package ru.telvolin.books.entity.pojo

enum class ErrorType {
    AUTH,
    NETWORK,
    BACKEND,
}
