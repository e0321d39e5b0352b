/*
 * Contract for switching night mode on or off with a Boolean flag.
 */
package ru.telvolin.books.core.navigation

interface NightModeController {

    fun setNightMode(isDark: Boolean)

}
