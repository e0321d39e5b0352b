/*
 * Read side for load stages, exposed as a Flow of LoaderState values.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface LoaderStateObserveProvider {
    val loaderState: Flow<LoaderState>
}
