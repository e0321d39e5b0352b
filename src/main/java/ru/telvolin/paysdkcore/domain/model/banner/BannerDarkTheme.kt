/*
 * Serializable dark-theme banner overrides, each of them nullable.
 */
package ru.telvolin.paysdkcore.domain.model.banner

import java.io.Serializable

class BannerDarkTheme(
    val fontColor: String?,
    val fontColorSubtitle: String?,
    val colorBg: String?,
    val customBg: BannerCustomBg?
) : Serializable
