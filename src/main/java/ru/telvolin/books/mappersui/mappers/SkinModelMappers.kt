/*
 * Converts the data-layer color skins for premium banners and content into UI skin states, with a
 * light and a dark variant in each. Each color string is parsed with getColorFromString. If a
 * theme is absent, or any of its colors parses to null, that theme becomes null rather than a
 * partial skin. The public toUI and toSkinsUi build the light/dark pair, and the per-theme
 * converters do the parsing.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.book.purchased.ColorStyle
import ru.telvolin.books.entity.pojo.book.purchased.ColorStyled
import ru.telvolin.books.entity.pojo.feed.skins.PremiumBannerSkinModel
import ru.telvolin.books.entity.pojo.feed.skins.PremiumBannerSkinsModel
import ru.telvolin.books.ui.compose.entity.skins.PremiumBannerSkinUI
import ru.telvolin.books.ui.compose.entity.skins.PremiumBannerSkinsUI
import ru.telvolin.books.ui.compose.entity.skins.SkinUI
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.utils.getColorFromString

/**
 * Конвертация SKIN моделей слоя Data в состояния SKIN моделей слоя UI
 */
fun PremiumBannerSkinsModel.toUI(): PremiumBannerSkinsUI = PremiumBannerSkinsUI(
    light = this.light?.toUI(),
    dark = this.dark?.toUI()
)

/**
 * All three colors must parse, or the whole banner skin is null.
 */
private fun PremiumBannerSkinModel.toUI(): PremiumBannerSkinUI? {
    val textColor = this.textColor.getColorFromString()
    val backgroundColor = this.backgroundColor.getColorFromString()
    val buttonColor = this.buttonColor.getColorFromString()

    return if (textColor != null && backgroundColor != null && buttonColor != null) {
        // Positional mapping: text color is firstColor, background is secondColor, button is
        // thirdColor.
        PremiumBannerSkinUI(
            firstColor = textColor,
            secondColor = backgroundColor,
            thirdColor = buttonColor
        )
    } else {
        null
    }
}

/**
 * Each theme is converted on its own, so light may be non-null while dark is null.
 */
fun ColorStyled.toSkinsUi(): SkinsUI = SkinsUI(
    light = this.light?.toSkinUi(),
    dark = this.dark?.toSkinUi()
)

fun ColorStyle.toSkinUi(): SkinUI? {

    // Returns early, so if the first color is null the second string is never parsed.
    val firstPatrialColor = this.firstColor.getColorFromString() ?: return null
    val secondPatrialColor = this.secondColor.getColorFromString() ?: return null

    // The let blocks ignore their receiver and return the already parsed colors, first then
    // second.
    return SkinUI(
        this.firstColor.let { firstPatrialColor },
        this.secondColor.let { secondPatrialColor  },
    )
}
