/*
 * Common parent of every card type; each card reports its category.
 */
package ru.telvolin.books.ui.compose.entity.card

sealed interface BaseCard {
    val category: CategoryTypeCard
}
