/*
 * Resolves feedback dependencies from the application, which must implement
 * FeedbackDependenciesProvider.
 */
package ru.telvolin.books.feedback.di

import android.content.Context
import ru.telvolin.books.feedback.di.api.FeedbackDependencies

internal fun Context.getDependencies(): FeedbackDependencies {
    // Fails fast otherwise; any context works since applicationContext is checked.
    if (applicationContext !is FeedbackDependenciesProvider) {
        throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }

    return (applicationContext as FeedbackDependenciesProvider).dependencies
}
