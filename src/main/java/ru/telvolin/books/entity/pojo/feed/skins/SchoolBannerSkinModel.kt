/*
 * Text and background colours of a school banner for one theme, each optional.
 */
package ru.telvolin.books.entity.pojo.feed.skins

data class SchoolBannerSkinModel(
    val textColor: String?,
    val backgroundColor: String?,
)
