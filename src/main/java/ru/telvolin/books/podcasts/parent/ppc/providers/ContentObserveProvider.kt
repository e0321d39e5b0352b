/*
 * Read side exposing InitContentData as a SharedFlow for collectors.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.SharedFlow

interface  ContentObserveProvider {
    val state: SharedFlow<InitContentData>
}
