package ru.telvolin.books.feed.ui.feed.genre

/**
 * Visual top header data model
 *
 * @property id internal identification
 * @property title header title
 * @property description header description
 * @property backgroundColor header background color
 * @property imageUrl header image url
 * */
internal data class TopGenreHeader(
    val id: Int = -1,
    val title: String = "",
    val description: String = "",
    val backgroundColor: String? = "",
    val imageUrl: String = ""
)
