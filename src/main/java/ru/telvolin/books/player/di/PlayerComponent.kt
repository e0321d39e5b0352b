/*
 * Resolves PlayerDependencies from any Context through its application, throwing
 * IllegalStateException when the application does not implement PlayerDependenciesProvider.
 */
package ru.telvolin.books.player.di

import android.content.Context

val Context.dependencies: PlayerDependencies
    get() = ((applicationContext as? PlayerDependenciesProvider)?.dependencies)
        ?: error("The application context you have passed does not implement DependenciesProvider")
