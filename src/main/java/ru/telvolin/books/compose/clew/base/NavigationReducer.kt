package ru.telvolin.books.compose.clew.base

import ru.telvolin.books.compose.clew.action.NavigationAction

/**
 * Редьюсер, который изменяет состояние навигации [State] на основе полученного экшена [NavigationAction].
 * Возвращает признак изменения состояния
 */
interface NavigationReducer<State : NavigationState> {

    /**
     * The Boolean reports whether the action changed the given state.
     */
    fun reduce(action: NavigationAction, state: State): Pair<State, Boolean>
}
