/*
 * Write side for the boolean login flag; emit may suspend.
 */
package ru.telvolin.books.player.service.ppc.providers

interface LoginEventProvider {
    suspend fun emit(isLogin: Boolean)
}
