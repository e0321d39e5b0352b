/*
 * Converts an optional banner response into the domain Banner, including its button, its
 * dark-theme variant and its custom backgrounds. convertToDomain walks the response from the top
 * down. It hands the light and dark backgrounds to convertCustomBg, which passes its gradient to
 * convertGradient, which in turn uses the colour and position helpers. A null response, or any
 * null nested block, yields null at that level rather than an error.
 */
package ru.telvolin.paysdkcore.data.converters

import android.graphics.Color
import ru.telvolin.paysdkcore.data.model.banner.BannerCustomBgResponse
import ru.telvolin.paysdkcore.data.model.banner.BannerGradientResponse
import ru.telvolin.paysdkcore.data.model.banner.BannerResponse
import ru.telvolin.paysdkcore.domain.model.banner.Banner
import ru.telvolin.paysdkcore.domain.model.banner.BannerButton
import ru.telvolin.paysdkcore.domain.model.banner.BannerCustomBg
import ru.telvolin.paysdkcore.domain.model.banner.BannerDarkTheme
import ru.telvolin.paysdkcore.domain.model.banner.BannerGradient

internal class BannerConverter {

    fun convertToDomain(bannerResponse: BannerResponse?): Banner? {
        return bannerResponse?.let {
            // A missing fontColorSubtitle falls back to fontColor. The dark theme below applies
            // the same fallback using its own fontColor.
            Banner(
                alias = it.alias,
                name = it.name,
                colorBg = it.colorBg,
                customBg = convertCustomBg(it.customBg),
                fontColor = it.fontColor,
                fontColorSubtitle = it.fontColorSubtitle ?: it.fontColor,
                title = it.title,
                subtitle = it.subtitle,
                imageUrl = it.imageUrl,
                button = it.button?.let {
                    BannerButton(
                        text = it.text
                    )
                },
                darkTheme = it.darkTheme?.let {
                    BannerDarkTheme(
                        fontColor = it.fontColor,
                        fontColorSubtitle = it.fontColorSubTitle ?: it.fontColor,
                        colorBg = it.colorBg,
                        customBg = convertCustomBg(it.customBg)
                    )
                },
                extSystemUrl = it.extSystemUrl
            )
        }
    }

    /**
     * Shared by the light and dark variants, so both backgrounds get the same gradient handling.
     */
    private fun convertCustomBg(customBg: BannerCustomBgResponse?): BannerCustomBg? =
        customBg?.let {
            BannerCustomBg(
                imageUrl = it.imageUrl,
                gradient = convertGradient(it.gradient)
            )
        }

    private fun convertGradient(gradient: BannerGradientResponse?): BannerGradient? =
        gradient?.let {
            BannerGradient(
                startX = it.startX,
                startY = it.startY,
                endX = it.endX,
                endY = it.endY,
                colors = convertColors(it.colors),
                positions = convertPositions(it.positions)
            )
        }

    /**
     * Each colour string is parsed with Color.parseColor, which throws IllegalArgumentException
     * for text it cannot read. One bad entry therefore fails the whole banner conversion. A null
     * or empty list gives null, not an empty array.
     */
    private fun convertColors(colors: List<String>?): IntArray? =
        if (colors.isNullOrEmpty())
            null
        else
            IntArray(colors.size) { Color.parseColor(colors[it]) }

    /**
     * Copies the boxed Float list into a primitive FloatArray in the same order. A null or empty
     * list gives null.
     */
    private fun convertPositions(positions: List<Float>?): FloatArray? =
        if (positions.isNullOrEmpty())
            null
        else
            FloatArray(positions.size) { positions[it] }
}
