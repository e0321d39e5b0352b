/*
 * Holds a genre's display name and the click action its list item runs; not a data class, so
 * equality is by identity.
 */
package ru.telvolin.books.podcasts.entity

class GenreItemUi(
    private val id: Int,
    val name: String,
    val onClick: () -> Unit,
)
