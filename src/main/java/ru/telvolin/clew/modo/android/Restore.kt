package ru.telvolin.clew.modo.android

import ru.telvolin.clew.modo.NavigationAction
import ru.telvolin.clew.modo.NavigationState

/**
 * Помощник для создания [NavigationAction] для восстановления состояния
 *
 * @param state Состояние навигации к которому необходимо вернуть приложение
 */
internal data class Restore(val state: NavigationState) : NavigationAction
