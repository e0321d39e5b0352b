/*
 * Resolves ProfileDependencies from the application context, which must implement
 * ProfileDependenciesProvider; otherwise check throws IllegalStateException before the cast runs.
 */
@file:JvmName("ProfileComponentKt")

package ru.telvolin.books.profile.di

import android.content.Context
import ru.telvolin.books.profile.di.api.ProfileDependencies

internal fun Context.getDependencies(): ProfileDependencies {
    check(applicationContext is ProfileDependenciesProvider) {
        "The application context you have passed does not implement DependenciesProvider"
    }

    return (applicationContext as ProfileDependenciesProvider).dependencies
}
