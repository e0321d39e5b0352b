/*
 * Pairs an HTTP status code with an ErrorType, and only the code is publicly readable.
 */
package ru.telvolin.books.core.utils

import ru.telvolin.books.entity.pojo.ErrorType

class HttpException(val code: Int, private val errorType : ErrorType) {
}
