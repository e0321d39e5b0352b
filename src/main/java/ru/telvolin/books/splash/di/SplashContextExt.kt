/*
 * Looks up SplashDependencies through the application context; the JvmName sets the Java facade
 * class name.
 */
@file:JvmName("SplashComponentKt")

package ru.telvolin.books.splash.di

import android.content.Context

internal fun Context.getDependencies(): SplashDependencies {
    // Throws IllegalStateException when the Application does not implement
    // SplashDependenciesProvider.
    check(applicationContext is SplashDependenciesProvider) {
        "The application context you have passed does not implement DependenciesProvider"
    }
    return (applicationContext as SplashDependenciesProvider).dependencies
}
