package ru.telvolin.design.compose

import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.palette.BrandMtsRed
import ru.telvolin.design.compose.palette.DarkestApple
import ru.telvolin.design.compose.palette.Greyscale0
import ru.telvolin.design.compose.palette.Greyscale100
import ru.telvolin.design.compose.palette.Greyscale200
import ru.telvolin.design.compose.palette.Greyscale300
import ru.telvolin.design.compose.palette.Greyscale400
import ru.telvolin.design.compose.palette.Greyscale500
import ru.telvolin.design.compose.palette.Greyscale700
import ru.telvolin.design.compose.palette.Greyscale800
import ru.telvolin.design.compose.palette.Greyscale900
import ru.telvolin.design.compose.palette.LightBlueberry
import ru.telvolin.design.compose.palette.NormalApple
import ru.telvolin.design.compose.palette.NormalBanana
import ru.telvolin.design.compose.palette.NormalBlueberry
import ru.telvolin.design.compose.palette.NormalRaspberry

/**
 * Semantic colours of the light theme.
 */
val lightPalette = DesignSystemColors(
    accentActive = NormalBlueberry,
    accentNegative = Color(0xFFF95721),
    accentPositive = NormalApple,
    accentWarning = NormalBanana,
    backgroundHover = Color(0x14BCC3D0),
    backgroundInverted = Greyscale800,
    backgroundModal = Greyscale0,
    backgroundOverlay = Color(0x661D2023),
    backgroundPrimary = Greyscale0,
    backgroundPrimaryElevated = Greyscale0,
    backgroundSecondary = Greyscale100,
    backgroundSecondaryElevated = Greyscale0,
    backgroundStroke = Color(0x4DBCC3D0),
    brandMtsRed = BrandMtsRed,
    controlsActiveTabBar = BrandMtsRed,
    controlsAlternative = Greyscale0,
    controlsInactive = Color(0x40BCC3D0),
    controlsInactiveTabBar = Greyscale500,
    controlsPrimaryActive = BrandMtsRed,
    controlsSecondaryActive = Greyscale800,
    controlsTertiaryActive = Greyscale0,
    iconsPrimary = Greyscale800,
    iconsSecondary = Greyscale500,
    iconsTertiary = Greyscale300,
    textHeadline = Greyscale900,
    textInverted = Greyscale0,
    textNegative = NormalRaspberry,
    textPositive = DarkestApple,
    textPrimary = Greyscale800,
    textPrimaryLink = NormalBlueberry,
    textSecondary = Greyscale500,
    textSecondaryLink = Greyscale500,
    textTertiary = Greyscale400,
)

/**
 * Semantic colours of the dark theme.
 */
val darkPalette = DesignSystemColors(
    accentActive = LightBlueberry,
    accentNegative = Color(0xFFFF8A5D),
    accentPositive = NormalApple,
    accentWarning = NormalBanana,
    backgroundHover = Color(0x297F8C99),
    backgroundInverted = Greyscale0,
    backgroundModal = Greyscale700,
    backgroundOverlay = Color(0xB3000000),
    backgroundPrimary = Greyscale900,
    backgroundPrimaryElevated = Greyscale800,
    backgroundSecondary = Greyscale800,
    backgroundSecondaryElevated = Greyscale700,
    backgroundStroke = Color(0x4D7F8C99),
    brandMtsRed = BrandMtsRed,
    controlsActiveTabBar = Greyscale0,
    controlsAlternative = Greyscale700,
    controlsInactive = Color(0x407F8C99),
    controlsInactiveTabBar = Greyscale400,
    controlsPrimaryActive = BrandMtsRed,
    controlsSecondaryActive = Greyscale0,
    controlsTertiaryActive = Greyscale700,
    iconsPrimary = Greyscale100,
    iconsSecondary = Greyscale400,
    iconsTertiary = Greyscale500,
    textHeadline = Greyscale0,
    textInverted = Greyscale800,
    textNegative = Color(0xFFFF8A8A),
    textPositive = NormalApple,
    textPrimary = Greyscale100,
    textPrimaryLink = LightBlueberry,
    textSecondary = Greyscale400,
    textSecondaryLink = Greyscale200,
    textTertiary = Greyscale500,
)
