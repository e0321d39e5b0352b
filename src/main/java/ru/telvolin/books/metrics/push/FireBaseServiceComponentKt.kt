/*
 * Resolves FireBaseDependencies from the application context, which must implement
 * FireBaseDependenciesProvider; otherwise error throws IllegalStateException.
 */
@file:JvmName("FireBaseServiceComponentKt")

package ru.telvolin.books.metrics.push

import android.content.Context

fun Context.getDependencies(): FireBaseDependencies =
    when (applicationContext) {
        is FireBaseDependenciesProvider -> {
            (applicationContext as FireBaseDependenciesProvider).dependencies
        }

        else -> error(
            "The application context you have passed does not implement DependenciesProvider",
        )
    }
