/*
 * Write side of the login flag; emit is a suspending call.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

interface LoginEventProvider {
    suspend fun emit(isLogin: Boolean)
}
