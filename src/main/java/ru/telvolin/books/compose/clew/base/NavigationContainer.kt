package ru.telvolin.books.compose.clew.base

import ru.telvolin.books.compose.clew.action.NavigationAction

/**
 * Основной интерфейс навигации.
 *
 * @param State тип состояния навигации, обладает стеком активити.
 */
interface NavigationContainer<State : NavigationState> {

    /**
     * Состояние навигации.
     */
    val navigationState: State

    /**
     * Выполняет действие по изменению текущего состояния стека навигации.
     * Возвращает признак изменения состояния
     */
    fun dispatch(action: NavigationAction): DispatchData
}
