/*
 * Holds the feed items plus a private dark-theme flag that still affects data-class equality.
 */
package ru.telvolin.books.entity.pojo.kids

data class ChildFeedModel(
    private val isDarkTheme: Boolean,
    val items: List<ChildItemFeedModel>
)
