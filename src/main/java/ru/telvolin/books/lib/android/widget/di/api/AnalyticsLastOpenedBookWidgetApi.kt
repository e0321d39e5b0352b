/*
 * Analytics callbacks for widget taps and closes, each receiving the affected MediaContent.
 */
package ru.telvolin.books.lib.android.widget.di.api

import ru.telvolin.books.entity.pojo.common.MediaContent

/**
 * API для логики аналитики
 */
interface AnalyticsLastOpenedBookWidgetApi {
    fun onWidgetTap(content: MediaContent)
    fun closeWidget(content: MediaContent)
}
