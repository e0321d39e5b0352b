/*
 * Gets the articles dependencies from the application context. If the application does not
 * implement the provider interface, error throws an IllegalStateException at once.
 */
@file:JvmName("ArticlesComponentKt")

package ru.telvolin.books.article.di

import android.content.Context

import ru.telvolin.books.article.di.api.ArticlesDependencies

internal fun Context.getDependencies(): ArticlesDependencies {
    val provider = applicationContext as? ArticlesDependenciesProvider
        ?: error("The application context you have passed does not implement DependenciesProvider")
    return provider.dependencies
}
