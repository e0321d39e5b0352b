/*
 * Fetches the divination dependencies from the application context, throwing IllegalStateException
 * when the Application does not implement the provider interface.
 */
@file:JvmName("DivinationComponentKt")

package ru.telvolin.books.divination.di

import android.content.Context

internal fun Context.getDependencies(): DivinationDependencies =
    check(applicationContext is DivinationDependenciesProvider) {
        "The application context you have passed does not implement DependenciesProvider"
    }.run {
        (applicationContext as DivinationDependenciesProvider).dependencies
    }
