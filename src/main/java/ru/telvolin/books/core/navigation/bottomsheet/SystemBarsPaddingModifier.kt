package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * Модификатор на учет отступа от системных панелей.
 */
private object SystemBarsPaddingModifier : () -> Modifier {

    /**
     * Insets keep sheet content clear of the status and navigation bars.
     */
    override fun invoke(): Modifier = Modifier.systemBarsPadding()
}
