/*
 * The write side through which a caller reports whether the user is logged in.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface LoginEventProvider {
    suspend fun emit(isLogin: Boolean)
}
