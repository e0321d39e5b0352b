/*
 * Forwards authentication changes from the input API into LoginEventProvider. create launches one
 * coroutine in the shared subscriptions scope that collects observeAuthChanging until that scope
 * is cancelled, emitting each value as isLogin.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.launch
import ru.telvolin.books.payment.di.api.PaymentInputApi
import ru.telvolin.books.payment.di.controllers.Controller
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope
import ru.telvolin.books.payment.subscription.ppc.providers.LoginEventProvider

class ProfileController constructor(
    private val scope: SubscriptionsCoroutineScope,
    private val inputApi: PaymentInputApi,
    private val loginEventProvider: LoginEventProvider,
) : Controller {
    override fun create() {
        // Each call to create starts another collector, so calling it twice would emit every auth
        // change twice.
        scope.launch {
            inputApi.observeAuthChanging().collect { loginEventProvider.emit(isLogin = it) }
        }
    }
}
