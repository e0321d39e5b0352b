/*
 * Gets the core dependencies from any Context through its application context, and throws
 * IllegalStateException if that object is not a CoreDependenciesProvider.
 */
@file:JvmName("CoreDependenciesKt")

package ru.telvolin.books.core

import android.content.Context

fun Context.getCoreDependencies(): CoreDependencies {
    return (applicationContext as? CoreDependenciesProvider
        ?: throw IllegalStateException("The application context you have passed does not implement CoreDependenciesProvider"))
            .dependencies
}
