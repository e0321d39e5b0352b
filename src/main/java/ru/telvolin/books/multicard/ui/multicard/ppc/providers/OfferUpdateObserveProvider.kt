/*
 * Read contract exposing the Unit signal stream as the project's KotlinFlow type.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.core.utils.event.KotlinFlow

interface OfferUpdateObserveProvider {
    val state: KotlinFlow<Unit>
}
