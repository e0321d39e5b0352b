/*
 * Builds the library's LibraryColors theme from the design-system colors plus fixed palette
 * values, and turns color strings into Compose colors. libraryPalette makes its constructor call
 * inside a DarkMode scope, so every withDark pair picks its dark or light value from the single
 * isDark flag given to that call. getColor parses a string and lets parse errors propagate, while
 * tryGetColor wraps it for callers that would rather get null than an exception.
 */
package ru.telvolin.books.ui.compose.theme

import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.DesignSystemColors
import ru.telvolin.design.compose.palette.*

public fun libraryPalette(mtsColors: DesignSystemColors, isDark: Boolean): LibraryColors = with(DarkMode(isDark)) {
    // The with block returns this LibraryColors, and DarkMode's withDark extension is reachable
    // only inside it. Accent, background, control, icon and text roles are copied straight from
    // the DesignSystemColors argument, so their form is whatever that object holds. The palette
    // constants and plain Color(r, g, b) values are not passed through withDark, so isDark picks
    // nothing for them here. Only light.withDark(dark) entries switch: with isDark true,
    // textSPMintGreen becomes Color(93, 234, 216), and with false it stays Color(0, 193, 155). The
    // Int overload of Color takes 0–255 channels and is fully opaque.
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
        controlActiveTabBar = mtsColors.controlsActiveTabBar,
        controlAlternative = mtsColors.controlsAlternative,
        controlInactive = mtsColors.controlsInactive,
        controlInactiveTabBar = mtsColors.controlsInactiveTabBar,
        controlPrimaryActive = mtsColors.controlsPrimaryActive,
        controlSecondaryActive = mtsColors.controlsSecondaryActive,
        controlTertiaryActive = mtsColors.controlsTertiaryActive,
        darkApple = DarkApple,
        darkBanana = DarkBanana,
        darkBlackberry = DarkBlackberry,
        darkBlueberry = DarkBlueberry,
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
        iconPrimary = mtsColors.iconsPrimary,
        iconSecondary = mtsColors.iconsSecondary,
        iconTertiary = mtsColors.iconsTertiary,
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
        mtsRed = mtsColors.brandMtsRed,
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
        controlsSPLimeGreen = Color(190, 240, 60),
        textSPMintGreen = Color(0, 193, 155).withDark(Color(93, 234, 216)),
        textSPTotalRed = Color(255, 0, 50),
        textSPElectricPurple = Color(128, 86, 255).withDark(Color(168, 126, 245)),
        backgroundSPPurpleElectric = Color(128, 86, 255),
        backgroundSPLimeGreen = Color(211, 243, 107).withDark(Color(111, 135, 0)),
        backgroundSPLightSky = Color(212, 237, 254).withDark(Color(0, 89, 168)),
        backgroundSPCamelBeige = Color(235, 214, 186).withDark(Color(120, 96, 70)),
        kionBooksBg = Color(18, 18, 18),
        backgroundSPChristmasRed = Color(200, 28, 58),
        textSPSnowWhite = Color(255, 255, 255),
        textSPChristmasBlue = Color(0, 53, 146).withDark(Color(199, 222, 250)),
        controlsSPSnowWhite = Color(255, 255, 255),
        constantSPElectricViolet = Color(128, 86, 255),
        purpleDark = Color(74, 31, 74).withDark(Color(230, 216, 243)),
        purpleDarkConstant = Color(74, 31, 74),
        sunnyYellow = Color(250, 192, 49).withDark(Color(244, 178, 62)),
        sunnyYellowConstant = Color(250, 192, 49),
        backgroundSnowflake = Color(230, 242, 255).withDark(Color(29, 32, 35)),
        spSavoyBlue = Color(90, 103, 221).withDark(Color(180, 193, 255)),
        spSavoyBlueConstant = Color(90, 103, 221),
        backgroundSPCuteGreen = Color(213, 246, 226).withDark(Color(2, 119, 34)),
        backgroundSPSunnyOrange = Color(254, 223, 211).withDark(Color(165, 54, 18)),
        systemIosAlert = Color(0, 122, 255),
        isDark = isDark
    )
}

/**
 * Сформировать цвет из String
 */
public fun getColor(colorString: String): Color {
    // Uses the platform parser, which reads hex forms such as "#RRGGBB" or "#AARRGGBB" (and a few
    // color names) and throws IllegalArgumentException on anything else. The resulting ARGB Int
    // becomes a Compose Color, so "#FF0000" gives opaque red and "#80FF0000" gives the same red at
    // about half alpha.
    return Color(android.graphics.Color.parseColor(colorString))
}

/**
 * Попытаться сформировать цвет из строки, при ошибке вернется null
 */
public fun String?.tryGetColor(): Color? {
    // Any Exception from parsing, such as a malformed or unsupported string, becomes null, so
    // callers need one null check for both missing and invalid input.
    return try {
        // A null receiver skips getColor through the safe call and yields null without reaching
        // the catch.
        this?.let { getColor(it) }
    } catch (e: Exception) {
        // The caught exception is dropped without logging, so a null result cannot tell a bad
        // string from a null one.
        null
    }
}
