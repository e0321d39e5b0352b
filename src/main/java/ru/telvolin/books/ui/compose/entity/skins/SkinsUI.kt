/*
 * Pairs optional light and dark skins; a null side yields null colors.
 */
package ru.telvolin.books.ui.compose.entity.skins

class SkinsUI(
    val light: SkinUI?,
    val dark: SkinUI?
)
