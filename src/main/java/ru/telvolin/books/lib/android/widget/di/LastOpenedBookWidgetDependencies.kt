/*
 * Contract the host app implements to feed the widget with input data streams, navigation to the
 * reader and analytics callbacks. Dagger uses these three properties as providers for
 * LastOpenedBookWidgetComponent.
 */
package ru.telvolin.books.lib.android.widget.di

import ru.telvolin.books.lib.android.widget.di.api.AnalyticsLastOpenedBookWidgetApi
import ru.telvolin.books.lib.android.widget.di.api.InputLastOpenedBookWidgetApi
import ru.telvolin.books.lib.android.widget.di.api.OutputLastOpenedBookWidgetApi

interface LastOpenedBookWidgetDependencies {
    val inputLastOpenedBookWidgetApi: InputLastOpenedBookWidgetApi
    val outputLastOpenedBookWidgetApi: OutputLastOpenedBookWidgetApi
    val analyticsLastOpenedBookWidgetApi: AnalyticsLastOpenedBookWidgetApi
}
