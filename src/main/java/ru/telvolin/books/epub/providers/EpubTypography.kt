/*
 * Groups seven text styles, one per reading font, so they can be passed together as a single
 * read-only bundle.
 */
package ru.telvolin.books.epub.providers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.TextStyle

@StabilityInferred(parameters = 1)
class EpubTypography(
    val lava: TextStyle,
    val ibm: TextStyle,
    val lora: TextStyle,
    val lato: TextStyle,
    val latoBold: TextStyle,
    val literata: TextStyle,
    val pTMono: TextStyle
)
