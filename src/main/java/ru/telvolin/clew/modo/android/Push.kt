package ru.telvolin.clew.modo.android

import ru.telvolin.clew.modo.Screen

/**
 * Помощник для создания [StackAction] для добавления нового Activity
 *
 * @param screens Новые экраны на которые нужно перейти
 */
data class Push(val screens: List<Screen>) : StackAction
