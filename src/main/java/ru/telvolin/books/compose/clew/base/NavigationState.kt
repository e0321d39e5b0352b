package ru.telvolin.books.compose.clew.base

import java.io.Serializable

/**
 * Состояние навигации. Хранит стек экранов для навигации.
 */
interface NavigationState : Serializable {

    /**
     * Видимые пользователю экраны в стеке навигации
     */
    val activeScreens: List<Screen>

    /**
     * Список экранов в стеке навигации. Список в котором находится активный в данный момент экран.
     */
    val childScreens: List<Screen>
}
