package ru.telvolin.books.ui.compose.entity

/**
 * States the contract for a filter toggle: its current state plus a callback that takes a Boolean.
 */
interface FilterAccessUi {
    val isFilter: Boolean
    val onClickFilter: (Boolean) -> Unit
}
