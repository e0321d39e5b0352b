/*
 * Derives the state of the page-switch button from two observed flows, full-version availability
 * and login state, and sends each derived value to the fragment button event provider. combine
 * emits only after both flows have produced a value, and null login values are dropped before they
 * reach it.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnState
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider

/**
 * Контроллер Нужен для обработки событий связанных со скрытием кнопки переключения страничек во фрагменте Книги и
 * Подписки
 * Например полная версия недоступна, или пользователь не авторизован
 */
class FragmentBtnStateController(
    private val fullObserveProvider: FullObserveProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val fragmentBtnStateEventProvider: FragmentBtnStateEventProvider
) : PlayerController {

    override suspend fun create() {
        // This call suspends while the source flows keep emitting, and the state is recomputed
        // each time either flow changes.
        combine(fullObserveProvider.state, loginObserveProvider.state.filterNotNull()) { isFull, isLoginEnable ->
            when {
                // The full-version check comes first, so with isFull false and isLoginEnable false
                // the result is NOT_FULL, not NOT_LOGIN.
                !isFull -> FragmentBtnState.NOT_FULL
                !isLoginEnable -> FragmentBtnState.NOT_LOGIN
                else -> FragmentBtnState.HIDDEN
            }
        }.collect(fragmentBtnStateEventProvider::emit)
    }
}
