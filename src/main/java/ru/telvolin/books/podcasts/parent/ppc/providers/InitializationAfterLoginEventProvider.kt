/*
 * Write side of a boolean flag; emit must be called from a coroutine.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

interface InitializationAfterLoginEventProvider {
    suspend fun emit(isInitAfterLogin: Boolean)
}
