/*
 * Holds the app's theme palette as a set of named colors, plus a Material `Colors` builder and a
 * composition local for passing the palette down the UI tree. `LibraryColors` only stores values,
 * and code inside a provider reads them through `LocalLibraryColors`. `debugColors` fills every
 * Material color slot with one color. Any composable that reads `LocalLibraryColors` must run
 * under a provider that supplies a palette, or the read fails at runtime.
 */
package ru.telvolin.books.ui.compose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.material.Colors
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A plain class, not a data class, so it gets no generated `equals`, `copy` or `hashCode`, and two
 * palettes with the same colors still compare as different objects; fields marked private can be
 * read only inside this class, while the others are public read-only properties, and `isDark` is a
 * flag stored alongside the colors.
 */
class LibraryColors(
    val accentActive: Color,
    val accentNegative: Color,
    val accentPositive: Color,
    val accentWarning: Color,

    val backgroundHover: Color,
    val backgroundInverted: Color,
    val backgroundModal: Color,
    val backgroundOverlay: Color,
    val backgroundPrimary: Color,
    val backgroundPrimaryElevated: Color,
    val backgroundSecondary: Color,
    val backgroundSecondaryElevated: Color,
    val backgroundStroke: Color,

    private val controlActiveTabBar: Color,
    val controlAlternative: Color,
    val controlInactive: Color,
    val controlInactiveTabBar: Color,
    private val controlPrimaryActive: Color,
    val controlSecondaryActive: Color,
    val controlTertiaryActive: Color,

    private val darkApple: Color,
    val darkBanana: Color,
    private val darkBlackberry: Color,
    private val darkBlueberry: Color,
    private val darkCranberry: Color,
    private val darkLime: Color,
    private val darkMint: Color,
    private val darkOrange: Color,
    private val darkPlum: Color,
    private val darkRaspberry: Color,

    private val darkestApple: Color,
    private val darkestBanana: Color,
    private val darkestBlackberry: Color,
    private val darkestBlueberry: Color,
    private val darkestCranberry: Color,
    private val darkestLime: Color,
    private val darkestMint: Color,
    private val darkestOrange: Color,
    private val darkestPlum: Color,
    private val darkestRaspberry: Color,

    val greyscale0: Color,
    val greyscale100: Color,
    val greyscale200: Color,
    val greyscale300: Color,
    val greyscale400: Color,
    val greyscale500: Color,
    val greyscale600: Color,
    val greyscale700: Color,
    val greyscale800: Color,
    val greyscale900: Color,

    val iconPrimary: Color,
    val iconSecondary: Color,
    val iconTertiary: Color,

    private val lightApple: Color,
    private val lightBanana: Color,
    val lightBlackberry: Color,
    private val lightBlueberry: Color,
    private val lightCranberry: Color,
    private val lightLime: Color,
    private val lightMint: Color,
    private val lightOrange: Color,
    private val lightPlum: Color,
    private val lightRaspberry: Color,

    private val lightestApple: Color,
    private val lightestBanana: Color,
    private val lightestBlackberry: Color,
    private val lightestBlueberry: Color,
    private val lightestCranberry: Color,
    private val lightestLime: Color,
    private val lightestMint: Color,
    private val lightestOrange: Color,
    private val lightestPlum: Color,
    private val lightestRaspberry: Color,

    val mtsRed: Color,

    val normalApple: Color,
    private val normalBanana: Color,
    private val normalBlackberry: Color,
    private val normalBlueberry: Color,
    private val normalCranberry: Color,
    private val normalLime: Color,
    private val normalMint: Color,
    val normalOrange: Color,
    private val normalPlum: Color,
    val normalRaspberry: Color,

    val textHeadline: Color,
    val textInverted: Color,
    val textNegative: Color,
    val textPositive: Color,
    val textPrimary: Color,
    val textPrimaryLink: Color,
    val textSecondary: Color,
    val textSecondaryLink: Color,
    val textTertiary: Color,

    val controlsSPLimeGreen: Color,
    val textSPMintGreen: Color,
    private val textSPTotalRed: Color,
    val textSPElectricPurple: Color,
    val backgroundSPPurpleElectric: Color,
    val backgroundSPLimeGreen: Color,
    private val backgroundSPLightSky: Color,
    val backgroundSPCamelBeige: Color,
    val kionBooksBg: Color,
    val backgroundSPChristmasRed: Color,
    val textSPSnowWhite: Color,
    val textSPChristmasBlue: Color,
    val controlsSPSnowWhite: Color,
    val constantSPElectricViolet: Color,
    val purpleDark: Color,
    private val purpleDarkConstant: Color,
    val sunnyYellow: Color,
    private val sunnyYellowConstant: Color,
    val backgroundSnowflake: Color,
    val spSavoyBlue: Color,
    val spSavoyBlueConstant: Color,
    val backgroundSPCuteGreen: Color,
    val backgroundSPSunnyOrange: Color,

    val isDark: Boolean,

    private val systemIosAlert: Color
)

/**
 * Builds Material `Colors` with all twelve color slots set to `debugColor`, so any component that
 * takes its colors from the Material theme draws in that one color, or draws nothing when it is
 * left at the default `Color.Transparent`; `isLight` is the negation of `darkTheme`, so for
 * example `darkTheme = true` gives `isLight = false`.
 */
fun debugColors(
    darkTheme: Boolean,
    debugColor: Color = Color.Transparent
) = Colors(
    primary = debugColor,
    primaryVariant = debugColor,
    secondary = debugColor,
    secondaryVariant = debugColor,
    background = debugColor,
    surface = debugColor,
    error = debugColor,
    onPrimary = debugColor,
    onSecondary = debugColor,
    onBackground = debugColor,
    onSurface = debugColor,
    onError = debugColor,
    isLight = !darkTheme
)

/**
 * A static composition local does not track individual reads, so providing a different palette
 * recomposes the whole content under the provider; this suits a value that changes rarely, such as
 * a theme switch.
 */
val LocalLibraryColors = staticCompositionLocalOf<LibraryColors> {
    // This default lambda runs only when a composable reads the local with no provider above it,
    // and `error` then throws `IllegalStateException` with this message instead of returning a
    // fallback palette.
    error("No LibraryColorPalette provided")
}
