/*
 * Carries the close-click callback held by the OnBoard bottom sheet state.
 */
package ru.telvolin.books.reader.entity

data class OnBoardData(val onCloseClicked: () -> Unit)
