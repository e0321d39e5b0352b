package ru.telvolin.books.compose.clew.base

import ru.telvolin.books.compose.clew.action.NavigationAction

/**
 * Коллбек для дистпача
 */
interface DispatchCallback {

    /**
     * Инициализация начальным состоянием
     */
    fun onInit(mainStackScreenName: String, state: NavigationState)

    /**
     * Коллбек на диспатчинг
     */
    fun onDispatch(action: NavigationAction, mainStackScreenName: String, newState: NavigationState)
}
