/*
 * Write side of the login flag, implemented by LoginProvider.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

interface LoginEventProvider {

    /**
     * Изменить состояние авторизации
     */
    suspend fun emit(isLogin: Boolean)

}
