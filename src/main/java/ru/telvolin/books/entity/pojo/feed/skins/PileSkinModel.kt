/*
 * Colours of a pile for one theme; every field may be null, the id included.
 */
package ru.telvolin.books.entity.pojo.feed.skins

data class PileSkinModel(
    val id: Int?,
    val textColor: String?,
    val backgroundColor: String?,
)
