/*
 * Loading, loaded and failed states of the help page.
 */
package ru.telvolin.books.profile.screens.help

enum class HelpScreenState {
    PROGRESS,
    SUCCESS,
    ERROR
}
