/*
 * Names the multi-card action that led to a login prompt, for onLoginButtonClick analytics.
 */
package ru.telvolin.books.multicard.analytic

enum class MultiCardUiEventContent {
    WHISH,
    ADD_TO_FAVORITES,
    DONE,
    RATE,
    DOWNLOAD
}
