/*
 * Extension that reaches the author card dependencies through the application object, which must
 * implement AuthorCardDependenciesProvider.
 */
package ru.telvolin.books.author.di

import android.content.Context

import ru.telvolin.books.author.di.api.AuthorCardDependencies

fun Context.getDependencies(): AuthorCardDependencies {
    // Any application class lacking that interface fails immediately with IllegalStateException.
    if (applicationContext !is AuthorCardDependenciesProvider) {
        throw IllegalStateException(
            "The application context you have passed does not implement DependenciesProvider"
        )
    }
    return (applicationContext as AuthorCardDependenciesProvider).dependencies
}
