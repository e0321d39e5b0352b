@file:JvmName("LoginComponentKt")

package ru.telvolin.books.login.di

import android.content.Context

// The application context has to provide the login dependencies.
internal fun Context.getDependencies(): LoginDependencies {
    // Throws IllegalStateException when the application context lacks LoginDependenciesProvider.
    check(applicationContext is LoginDependenciesProvider) {
        "The application context you have passed does not implement DependenciesProvider"
    }

    return (applicationContext as LoginDependenciesProvider).dependencies
}
