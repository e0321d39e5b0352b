/*
 * Says whether the see-in-text action exists and carries its click handler only when it does.
 */
package ru.telvolin.books.ui.compose.ui.quotes

sealed interface QuoteMenuSeeInText {
    data class Available(val onClick: () -> Unit): QuoteMenuSeeInText
    data object NotAvailable: QuoteMenuSeeInText
}
