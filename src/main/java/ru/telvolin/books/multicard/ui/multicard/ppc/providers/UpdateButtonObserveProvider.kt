/*
 * Read side of the button update signal, which carries only Unit events.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.core.utils.event.KotlinFlow

/**
 * Предоставляет события из [UpdateButtonProvider]
 */
interface UpdateButtonObserveProvider {
    val state: KotlinFlow<Unit>
}
