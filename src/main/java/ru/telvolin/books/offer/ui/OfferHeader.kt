package ru.telvolin.books.offer.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Top gap of the phone offer list, the same 32dp the tablet list starts with.
 */
@Composable
internal fun OfferHeader() {
    Spacer(Modifier.height(32.dp))
}
