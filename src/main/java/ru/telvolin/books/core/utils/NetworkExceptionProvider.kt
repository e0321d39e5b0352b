/*
 * Declares how an HttpException is extracted from a throwable, with a nullable result.
 */
package ru.telvolin.books.core.utils

interface NetworkExceptionProvider {

    fun provideHttpException(throwable: Throwable): HttpException?

}
