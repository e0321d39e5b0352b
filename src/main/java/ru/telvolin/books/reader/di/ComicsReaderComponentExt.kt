/*
 * Gets comics reader dependencies from the application context; throws IllegalStateException when
 * the application doesn't implement ComicsReaderDependenciesProvider.
 */
@file:JvmName("ComicsReaderComponentKt")

package ru.telvolin.books.reader.di

import android.content.Context

fun Context.getDependencies(): ComicsReaderDependencies {
    val app = applicationContext
    return if (app is ComicsReaderDependenciesProvider) {
        app.dependencies
    } else {
        throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }
}
