/*
 * Declares opaque ARGB colour constants (every value starts with alpha FF) that the semantic
 * palettes in Palettes.kt refer to by name, so editing one here changes each light or dark role
 * built from it. Ten fruit-named hues, the greyscale ramp and one brand red are plain top-level
 * vals, read directly rather than through a theme.
 */
package ru.telvolin.design.compose.palette

import androidx.compose.ui.graphics.Color

// Base colours of the design system, five shades per hue from lightest to darkest.

val LightestApple = Color(0xFFD5F6E2)
val LightApple = Color(0xFF74DF8B)
val NormalApple = Color(0xFF26CD58)
val DarkApple = Color(0xFF04AA42)
val DarkestApple = Color(0xFF027722)

val LightestBanana = Color(0xFFFEF1D0)
val LightBanana = Color(0xFFFAD67D)
val NormalBanana = Color(0xFFFAC031)
val DarkBanana = Color(0xFFF4B23E)
val DarkestBanana = Color(0xFFE3A000)

val LightestBlackberry = Color(0xFFC7DEFA)
val LightBlackberry = Color(0xFF6384E0)
val NormalBlackberry = Color(0xFF0070E5)
val DarkBlackberry = Color(0xFF014FCE)
val DarkestBlackberry = Color(0xFF003592)

val LightestBlueberry = Color(0xFFD4EDFE)
val LightBlueberry = Color(0xFF45B6FC)
val NormalBlueberry = Color(0xFF0097FD)
val DarkBlueberry = Color(0xFF0077DB)
val DarkestBlueberry = Color(0xFF0059A8)

val LightestCranberry = Color(0xFFF9D9E7)
val LightCranberry = Color(0xFFE677AD)
val NormalCranberry = Color(0xFFE54887)
val DarkCranberry = Color(0xFFC51F6A)
val DarkestCranberry = Color(0xFF8F1A4E)

val LightestLime = Color(0xFFF0FAC8)
val LightLime = Color(0xFFD3F36B)
val NormalLime = Color(0xFFC1EB1D)
val DarkLime = Color(0xFFA6C100)
val DarkestLime = Color(0xFF6F8700)

val LightestMint = Color(0xFFD0F8F1)
val LightMint = Color(0xFF93EAD8)
val NormalMint = Color(0xFF00D9BC)
val DarkMint = Color(0xFF00C19B)
val DarkestMint = Color(0xFF008C7D)

val LightestOrange = Color(0xFFFEDFD3)
val LightOrange = Color(0xFFFFA080)
/**
 * The light palette's accentNegative repeats this same value as a literal, so changing
 * NormalOrange leaves that role as it is.
 */
val NormalOrange = Color(0xFFF95721)
val DarkOrange = Color(0xFFE04A17)
val DarkestOrange = Color(0xFFA53612)

val LightestPlum = Color(0xFFE6D8F3)
val LightPlum = Color(0xFFA86EA7)
val NormalPlum = Color(0xFF883888)
val DarkPlum = Color(0xFF6E2D6E)
val DarkestPlum = Color(0xFF4A1F4A)

val LightestRaspberry = Color(0xFFFBD4DB)
val LightRaspberry = Color(0xFFFF8AA8)
val NormalRaspberry = Color(0xFFEA1F49)
val DarkRaspberry = Color(0xFFC81C3A)
val DarkestRaspberry = Color(0xFF8C0E24)

/**
 * The ramp runs in ten steps from white at 0 to black at 900; the light theme takes its main
 * backgrounds from the bright end, the dark theme from the dark end.
 */
val Greyscale0 = Color(0xFFFFFFFF)
val Greyscale100 = Color(0xFFF2F3F7)
val Greyscale200 = Color(0xFFE2E5EB)
val Greyscale300 = Color(0xFFBBC1C7)
val Greyscale400 = Color(0xFF969FA8)
val Greyscale500 = Color(0xFF626C77)
val Greyscale600 = Color(0xFF434A51)
val Greyscale700 = Color(0xFF2C3135)
val Greyscale800 = Color(0xFF1D2023)
val Greyscale900 = Color(0xFF000000)

val BrandMtsRed = Color(0xFFFF0032)
