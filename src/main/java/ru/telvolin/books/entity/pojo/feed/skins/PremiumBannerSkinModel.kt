/*
 * Text, background and button colours of a premium banner for one theme, each optional.
 */
package ru.telvolin.books.entity.pojo.feed.skins

data class PremiumBannerSkinModel(
    val textColor: String?,
    val backgroundColor: String?,
    val buttonColor: String?,
)
