/*
 * Resolves the module's dependencies from the host application object.
 */
@file:JvmName("ParallelReadingComponentKt")

package ru.telvolin.books.parallel.reading.di

import android.content.Context

/**
 * Always reads from applicationContext, so any Context works, and it fails fast with
 * IllegalStateException when the application does not implement
 * ParallelReadingDependenciesProvider.
 */
internal fun Context.getDependencies(): ParallelReadingDependencies {
    val context = this.applicationContext
    return when (context) {
        is ParallelReadingDependenciesProvider -> context.dependencies
        else -> throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }
}
