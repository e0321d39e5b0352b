package ru.telvolin.books.ui.compose.theme

import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.DesignSystemColors
import ru.telvolin.design.compose.palette.*

public fun libraryPalette(mtsColors: DesignSystemColors, isDark: Boolean): LibraryColors = with(DarkMode(isDark)) {
    // DarkMode is the receiver here so that withDark is in scope and reads isDark. A color built
    // without withDark, such as promotedCollectionDarkBlueColor or the title colors, is the same
    // in both themes. Color(r, g, b) with Ints is fully opaque. Color(0xAARRGGBB) with a Long puts
    // alpha first, so 0xCCF2F2F2 is about 80% opaque (204/255) and 0xBF1E1E1E about 75% (191/255).
    LibraryColors(
        accentActive = mtsColors.accentActive,
        accentNegative = mtsColors.accentNegative,
        accentPositive = mtsColors.accentPositive,
        accentWarning = mtsColors.accentWarning,
        backgroundHover = mtsColors.backgroundHover,
        backgroundInverted = mtsColors.backgroundInverted,
        backgroundModal = mtsColors.backgroundModal,
        backgroundOverlay = mtsColors.backgroundOverlay,
        backgroundPrimary = mtsColors.backgroundPrimary,
        backgroundPrimaryElevated = mtsColors.backgroundPrimaryElevated,
        backgroundSecondary = mtsColors.backgroundSecondary,
        backgroundSecondaryElevated = mtsColors.backgroundSecondaryElevated,
        backgroundStroke = mtsColors.backgroundStroke,
        controlsActiveTabBar = mtsColors.controlsActiveTabBar,
        controlsAlternative = mtsColors.controlsAlternative,
        controlsInactive = mtsColors.controlsInactive,
        controlsInactiveTabBar = mtsColors.controlsInactiveTabBar,
        controlsPrimaryActive = mtsColors.controlsPrimaryActive,
        controlsSecondaryActive = mtsColors.controlsSecondaryActive,
        controlsTertiaryActive = mtsColors.controlsTertiaryActive,
        darkApple = DarkApple,
        darkBanana = DarkBanana,
        darkBlackberry = DarkBlackberry,
        darkBlackberry1 = DarkBlackberry,
        darkCranberry = DarkCranberry,
        darkLime = DarkLime,
        darkMint = DarkMint,
        darkOrange = DarkOrange,
        darkPlum = DarkPlum,
        darkRaspberry = DarkRaspberry,
        darkestApple = DarkestApple,
        darkestBanana = DarkestBanana,
        darkestBlackberry = DarkestBlackberry,
        darkestBlueberry = DarkestBlueberry,
        darkestCranberry = DarkestCranberry,
        darkestLime = DarkestLime,
        darkestMint = DarkestMint,
        darkestOrange = DarkestOrange,
        darkestPlum = DarkestPlum,
        darkestRaspberry = DarkestRaspberry,
        greyscale0 = Greyscale0,
        greyscale100 = Greyscale100,
        greyscale200 = Greyscale200,
        greyscale300 = Greyscale300,
        greyscale400 = Greyscale400,
        greyscale500 = Greyscale500,
        greyscale600 = Greyscale600,
        greyscale700 = Greyscale700,
        greyscale800 = Greyscale800,
        greyscale900 = Greyscale900,
        iconsPrimary = mtsColors.iconsPrimary,
        iconsSecondary = mtsColors.iconsSecondary,
        iconsTertiary = mtsColors.iconsTertiary,
        lightApple = LightApple,
        lightBanana = LightBanana,
        lightBlackberry = LightBlackberry,
        lightBlueberry = LightBlueberry,
        lightCranberry = LightCranberry,
        lightLime = LightLime,
        lightMint = LightMint,
        lightOrange = LightOrange,
        lightPlum = LightPlum,
        lightRaspberry = LightRaspberry,
        lightestApple = LightestApple,
        lightestBanana = LightestBanana,
        lightestBlackberry = LightestBlackberry,
        lightestBlueberry = LightestBlueberry,
        lightestCranberry = LightestCranberry,
        lightestLime = LightestLime,
        lightestMint = LightestMint,
        lightestOrange = LightestOrange,
        lightestPlum = LightestPlum,
        lightestRaspberry = LightestRaspberry,
        brandMtsRed = mtsColors.brandMtsRed,
        normalApple = NormalApple,
        normalBanana = NormalBanana,
        normalBlackberry = NormalBlackberry,
        normalBlueberry = NormalBlueberry,
        normalCranberry = NormalCranberry,
        normalLime = NormalLime,
        normalMint = NormalMint,
        normalOrange = NormalOrange,
        normalPlum = NormalPlum,
        normalRaspberry = NormalRaspberry,
        textHeadline = mtsColors.textHeadline,
        textInverted = mtsColors.textInverted,
        textNegative = mtsColors.textNegative,
        textPositive = mtsColors.textPositive,
        textPrimary = mtsColors.textPrimary,
        textPrimaryLink = mtsColors.textPrimaryLink,
        textSecondary = mtsColors.textSecondary,
        textSecondaryLink = mtsColors.textSecondaryLink,
        textTertiary = mtsColors.textTertiary,
        abstractCardsBackgroundLavender = Color(220, 253, 200).withDark(Color(109, 204, 168)),
        abstractCardsBackgroundMint = Color(220, 253, 200).withDark(Color(109, 204, 168)),
        abstractCardsBackgroundRed = Color(255, 13, 45).withDark(Color(230, 73, 73)),
        abstractCardsBackgroundViolet = Color(128, 86, 255).withDark(Color(168, 126, 245)),
        abstractCardsBackgroundViolet1 = Color(121, 94, 246).withDark(Color(92, 66, 174)),
        abstractCardsBackgroundYellow = Color(220, 253, 200).withDark(Color(109, 204, 168)),
        promotedCollectionBlueColor = Color(212, 235, 248).withDark(Color(56, 74, 123)),
        promotedCollectionBrownColor = Color(218, 210, 191).withDark(Color(84, 67, 58)),
        promotedCollectionDarkBlueColor = Color(0, 2, 47),
        promotedCollectionRedColor = Color(230, 73, 73).withDark(Color(183, 34, 34)),
        promotedCollectionGreyColor = Color(243, 243, 236).withDark(Color(250, 250, 250)),
        promotedCollectionBlueColor1 = Color(25, 82, 226).withDark(Color(10, 54, 145)),
        promotedCollectionGreyColor1 = Color(243, 243, 236).withDark(Color(250, 250, 250)),
        promotedCollectionVioletTextColor = Color(95, 53, 222),
        promotedCollectionVioletColor = Color(0xFF705AC1).withDark(Color(0xFF45367A)),
        promotedCollectionVioletTitleColor = Color(0xFF705AC1),
        promotedCollectionYellowColor = Color(0xFFFBFE81).withDark(Color(0xFFECF04A)),
        promotedCollectionYellowTitleColor = Color(0xFFFBFE81),
        promotedCollectionGreyColor2 = Color(196, 198, 205).withDark(Color(108, 122, 135)),
        promotedCollectionBlueVioletColor = Color(90, 103, 221).withDark(Color(180, 193, 255)),
        promotedCollectionBlueVioletTitleColor = Color(90, 103, 221),
        promotedCollectionGreenColor = Color(0, 193, 155).withDark(Color(50, 116, 86)),
        promotedCollectionOrangeColor = Color(249, 200, 73).withDark(Color(230, 158, 74)),
        isDark = isDark,
        unselectTabColor = Color(0xCCF2F2F2).withDark(Color(0xBF1E1E1E))
    )
}

/**
 * Сформировать цвет из String
 */
public fun getColor(colorString: String): Color {
    // parseColor accepts "#RRGGBB" or "#AARRGGBB" plus a few color names, so "#80FF0000" gives red
    // at about 50% alpha (128/255). Any other input throws IllegalArgumentException. Callers that
    // need null instead of an exception use tryGetColor.
    return Color(android.graphics.Color.parseColor(colorString))
}

/**
 * Попытаться сформировать цвет из строки, при ошибке вернется null
 */
public fun String?.tryGetColor(): Color? {
    // Every Exception is caught, so a malformed or unrecognised string yields null instead of
    // crashing composition.
    return try {
        // A null receiver skips parsing entirely and returns null.
        this?.let { getColor(it) }
    } catch (e: Exception) {
        null
    }
}
