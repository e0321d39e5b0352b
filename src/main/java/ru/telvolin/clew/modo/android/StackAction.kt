package ru.telvolin.clew.modo.android

/**
 *   Помощник при создании методов преобразования
 *   [NavigationState.chain]
 *      -> [List]<[Screen]>
 *      -> [List]<[ActivityScreen]>
 *      -> [List]<[StackAction]>
 */
interface StackAction
