package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi

/**
 * Collects mapped settings changes and forwards them to analytics.
 */
internal class AnalyticsSettingsCollector(
    private val analyticsApi: EpubAnalyticsApi,
) : FlowCollector<Map<String, String>> {

    /**
     * Sends each changed settings map to analytics API.
     *
     * @param value Changed setting entries map.
     */
    override suspend fun emit(value: Map<String, String>) {
        // Each map is sent as it is, one analytics call per emission, empty maps included.
        analyticsApi.onChangeSettings(value)
    }
}
