/*
 * Forwards each login flag from ComicsReaderInputApi.loginObserver to LoginEventProvider. create
 * returns only when that flow completes or the caller's scope is cancelled.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.service.ppc.providers.LoginEventProvider

/**
 * Контроллер, позволяющий получать события о изменении состояния логина
 */
internal class LoginController(
    private val loginEventProvider: LoginEventProvider,
    private val inputApi: ComicsReaderInputApi,
) : ComicsController {

    override suspend fun create() {
        coroutineScope {
            // The single launch inside coroutineScope ties the collector's lifetime to the create
            // call.
            launch {
                inputApi
                    .loginObserver()
                    .collect { isLogin ->
                        loginEventProvider.emit(isLogin)
                    }
            }
        }
    }
}
