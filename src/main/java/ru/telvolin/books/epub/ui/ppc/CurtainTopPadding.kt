package ru.telvolin.books.epub.ui.ppc

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Builds the curtain modifier: 20.dp top padding, then system bar insets.
internal val CurtainTopPadding: () -> Modifier = {
    Modifier
        .padding(top = 20.dp)
        .systemBarsPadding()
}
