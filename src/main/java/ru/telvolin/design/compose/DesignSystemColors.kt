package ru.telvolin.design.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Semantic colours of the design system for one theme ([lightPalette] or [darkPalette]).
 */
@Immutable
class DesignSystemColors(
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
    val brandMtsRed: Color,
    val controlsActiveTabBar: Color,
    val controlsAlternative: Color,
    val controlsInactive: Color,
    val controlsInactiveTabBar: Color,
    val controlsPrimaryActive: Color,
    val controlsSecondaryActive: Color,
    val controlsTertiaryActive: Color,
    val iconsPrimary: Color,
    val iconsSecondary: Color,
    val iconsTertiary: Color,
    val textHeadline: Color,
    val textInverted: Color,
    val textNegative: Color,
    val textPositive: Color,
    val textPrimary: Color,
    val textPrimaryLink: Color,
    val textSecondary: Color,
    val textSecondaryLink: Color,
    val textTertiary: Color,
)
