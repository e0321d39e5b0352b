/*
 * Pairs the optional light and dark banner skins, and either one may be null.
 */
package ru.telvolin.books.feed.entity.skins

class SchoolBannerThemesUI constructor(
    val light: SchoolBannerSkinUI?,
    val dark: SchoolBannerSkinUI?,
)
