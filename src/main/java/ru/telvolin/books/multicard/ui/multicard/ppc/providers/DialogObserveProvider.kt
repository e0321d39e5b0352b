/*
 * Read side where collectors receive requested dialogs as a Flow of DialogType.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface DialogObserveProvider {
    val state: Flow<DialogType>
}
