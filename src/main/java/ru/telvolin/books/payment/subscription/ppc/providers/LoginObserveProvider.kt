/*
 * Read side of the login flag, exposed as a StateFlow that always holds a value.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface LoginObserveProvider {

    /**
     * Состояние авторизации
     */
    val state: StateFlow<Boolean>

}
