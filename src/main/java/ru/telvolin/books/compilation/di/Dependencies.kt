/*
 * Reads the compilation dependencies from the application context. It throws IllegalStateException
 * when the application does not implement the provider interface.
 */
@file:JvmName("CompilationComponentKt")

package ru.telvolin.books.compilation.di

import android.content.Context
import ru.telvolin.books.compilation.di.api.CompilationDependencies

internal fun Context.getDependencies(): CompilationDependencies {
    if (applicationContext !is CompilationDependenciesProvider) {
        throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }
    return (applicationContext as CompilationDependenciesProvider).dependencies
}
