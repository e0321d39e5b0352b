/*
 * Write side for publishing a new value of the login flag.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface LoginEventProvider {
    suspend fun emit(isLogin: Boolean)
}
