/*
 * Write side for flagging whether initialization follows a login.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface InitializationAfterLoginEventProvider {
    suspend fun emit(isInitAfterLogin: Boolean)
}
