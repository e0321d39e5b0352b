/*
 * Contract the application class implements so getDependencies can reach the dependencies.
 */
package ru.telvolin.books.author.di

import ru.telvolin.books.author.di.api.AuthorCardDependencies

interface AuthorCardDependenciesProvider {
    val dependencies: AuthorCardDependencies
}
