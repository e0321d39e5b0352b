/*
 * The application context must implement this so the articles feature can reach its dependencies.
 */
package ru.telvolin.books.article.di

import ru.telvolin.books.article.di.api.ArticlesDependencies

interface ArticlesDependenciesProvider {

    val dependencies: ArticlesDependencies
}
