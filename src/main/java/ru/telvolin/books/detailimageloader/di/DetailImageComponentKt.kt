/*
 * Reads DetailImageDependencies from the application context, not from the given context itself.
 * If the application does not implement DetailImageDependenciesProvider, check throws
 * IllegalStateException.
 */
@file:JvmName("DetailImageComponentKt")

package ru.telvolin.books.detailimageloader.di

import android.content.Context

internal fun Context.getDependencies(): DetailImageDependencies {
    val applicationContext = applicationContext
    check(applicationContext is DetailImageDependenciesProvider) {
        "The application context you have passed does not implement DependenciesProvider"
    }
    val dependenciesProvider = applicationContext as DetailImageDependenciesProvider
    return dependenciesProvider.dependencies
}
