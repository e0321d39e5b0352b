/*
 * Light and dark school banner skins, either of which may be null.
 */
package ru.telvolin.books.entity.pojo.feed.skins

data class SchoolBannerSkinsModel(
    val light: SchoolBannerSkinModel?,
    val dark: SchoolBannerSkinModel?,
)
