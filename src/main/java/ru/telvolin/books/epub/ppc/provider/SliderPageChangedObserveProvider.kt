/*
 * Read side exposing slider page changes as a flow of pages.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface SliderPageChangedObserveProvider {

    val sliderPageChangedAction: Flow<Int>
}
