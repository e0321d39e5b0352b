/*
 * Read side of the analytics events, exposed as a plain Flow.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

internal interface AppAnalyticsObserveProvider {

    val state: Flow<AppAnalyticsEvent>
}
