/*
 * Declares screen tracking calls: opening a screen, optionally with product id and name, then
 * changing or clearing it.
 */
package ru.telvolin.books.metrics.events.common.screen

import ru.telvolin.books.metrics.events.AnalyticEvents

interface ScreenAnalyticEvents : AnalyticEvents {
    fun openScreen(screenName: String)

    fun openScreen(screenName: String, id: Int, productName: String?)

    fun changeScreen(screenName: String)

    fun clearScreen()

    fun openUserScreen(screenName: String, productName: String)
}
