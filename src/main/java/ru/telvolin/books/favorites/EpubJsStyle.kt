/*
 * Holds the reader's appearance settings (fonts, colors, layout, margins and feature switches) as
 * one immutable value that kotlinx.serialization can encode.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

/**
 * The generated serializer also requires EpubJsMargins to be serializable.
 */
@Serializable
internal data class EpubJsStyle(
    val fontStyle: String,
    val fontSizePercent: Float,
    val backgroundHexColor: String,
    val fontHexColor: String,
    val linkHexColor: String,
    val isTablet: Boolean,
    val isSwipe: Boolean,
    val enableBookStyles: Boolean,
    val enableHyphens: Boolean,
    val isAnimationEnabled: Boolean,
    val columnsCount: Int,
    val interval: Float,
    val margins: EpubJsMargins,
    val textAlign: Int ,
)
