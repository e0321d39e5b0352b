/*
 * Read side of the analytics event stream, for collectors.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

interface AnalyticsObserveProvider {
    val state: Flow<AnalyticsEvent>
}
