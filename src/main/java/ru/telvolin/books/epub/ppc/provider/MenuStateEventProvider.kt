/*
 * Write side for the menu state, plus a shortcut that hides the menu.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.epub.ui.ppc.EpubMenuState

interface MenuStateEventProvider {
    suspend fun emit(state: EpubMenuState)
    fun closeMenu()
}
