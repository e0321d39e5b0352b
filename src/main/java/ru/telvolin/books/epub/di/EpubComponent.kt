/*
 * Resolves EpubDependencies from any Context through its application context, which must implement
 * EpubDependenciesProvider or an IllegalStateException is thrown.
 */
package ru.telvolin.books.epub.di

import android.content.Context

fun Context.getDependencies(): EpubDependencies {
    return applicationContext.let { appContext ->
        (appContext as? EpubDependenciesProvider)?.dependencies
            ?: throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }
}
