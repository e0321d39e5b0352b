/*
 * Gets the widget dependencies from the application context. That context must implement
 * LastOpenedWidgetDependenciesProvider, or error throws IllegalStateException.
 */
package ru.telvolin.books.lib.android.widget.di

import android.content.Context

internal fun Context.getDependencies(): LastOpenedBookWidgetDependencies {
    if (applicationContext !is LastOpenedWidgetDependenciesProvider) {
        error("The application context you have passed does not implement DependenciesProvider")
    }
    return (applicationContext as LastOpenedWidgetDependenciesProvider).dependencies
}
