/*
 * Read side through which collectors receive DialogType events.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

interface DialogObserveProvider {
    val state: Flow<DialogType>
}
