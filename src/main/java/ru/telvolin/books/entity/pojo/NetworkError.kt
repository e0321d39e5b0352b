/*
 * An exception carrying a nullable status code and an ErrorType, with the cause handed to
 * Exception.
 */
package ru.telvolin.books.entity.pojo

class NetworkError(val statusCode: Int?, val errorType: ErrorType, cause: Throwable?) : Exception(cause)
