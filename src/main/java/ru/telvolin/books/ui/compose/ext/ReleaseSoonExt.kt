/*
 * Chooses between two composables by an Int: contentSoon runs only when the value equals 4, and
 * contentReady runs otherwise, each defaulting to empty content.
 */
package ru.telvolin.books.ui.compose.ext

import androidx.compose.runtime.Composable

@Composable
fun Int.CheckReleaseSoonContent(
    contentReady: @Composable () -> Unit = {},
    contentSoon: @Composable () -> Unit = {}
) {
    if (this.isNotReleaseSoonContent()) contentReady() else contentSoon()
}

fun Int.isNotReleaseSoonContent() = !this.isReleaseSoonContent()

fun Int.isReleaseSoonContent() = this == 4
