/*
 * Closed set of divination choices, each with its own click callback. Only the common variant has
 * a title and description.
 */
package ru.telvolin.books.feed.entity

sealed class ChoiceDivination {

    class HolidayDivination(val onClick: () -> Unit): ChoiceDivination()

    class CommonDivination(val title: String, val description: String, val onClick: () -> Unit): ChoiceDivination()
}
