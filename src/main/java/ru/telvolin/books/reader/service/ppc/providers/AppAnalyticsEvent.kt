/*
 * Closed set of analytics events; all are data-free singletons except OnChangeSettings, which
 * carries the reader's settings as string key-value pairs.
 */
package ru.telvolin.books.reader.service.ppc.providers

sealed class AppAnalyticsEvent {

    object OnBackPressed : AppAnalyticsEvent()

    object OnDownloadError : AppAnalyticsEvent()

    object OnRenderError : AppAnalyticsEvent()

    object OnCatalogChapterClick : AppAnalyticsEvent()

    data class OnChangeSettings(val pdfSettingsForAnalytics: Map<String, String>) : AppAnalyticsEvent()
}
