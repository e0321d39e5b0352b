/*
 * Card sizes a multi-card carousel needs: width, normal height and maximum height.
 */
package ru.telvolin.books.content.ui.utils

import androidx.compose.ui.unit.Dp

interface MultiCardCarouselMeasurer {
    val cardWidth: Dp
    val maxCardHeight: Dp
    val cardHeight: Dp
}
