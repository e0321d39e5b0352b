/*
 * Maps scrim visibility to a fade duration: 500 when visible, 0 otherwise.
 */
package ru.telvolin.books.core.navigation.bottomsheet

internal object ScrimFadeDuration : (Boolean) -> Long {
    override fun invoke(visible: Boolean): Long {
        return if (visible) 500 else 0
    }
}
