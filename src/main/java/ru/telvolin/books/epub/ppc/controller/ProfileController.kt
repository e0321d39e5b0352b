/*
 * Starts, on create, a coroutine in the reader scope that collects the login observer of the input
 * API. It forwards every value in order until the scope is cancelled.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.provider.LoginEventProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

/** Передаёт изменения состояния авторизации пользователя в LoginEventProvider */
class ProfileController(
    private val inputApi: EpubInputApi,
    private val coroutineScope: EpubCoroutineScope,
    private val loginEventProvider: LoginEventProvider
) : Controller {

    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            inputApi.loginObserver().collect {
                loginEventProvider.emit(it)
            }
        }
    }
}
