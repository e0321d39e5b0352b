/*
 * Serializable banner content: light-theme colors and text, an optional custom background, button
 * and dark-theme overrides; name is private and not readable outside.
 */
package ru.telvolin.paysdkcore.domain.model.banner

import java.io.Serializable

class Banner(
    val alias: String,
    private val name: String,
    val colorBg: String,
    val customBg: BannerCustomBg?,
    val fontColor: String,
    val fontColorSubtitle: String?,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val button: BannerButton?,
    val darkTheme: BannerDarkTheme?,
    val extSystemUrl: String?,
) : Serializable
