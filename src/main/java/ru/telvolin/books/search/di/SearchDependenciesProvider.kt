/*
 * The application object implements this so that getDependencies can hand SearchDependencies to
 * the search feature.
 */
package ru.telvolin.books.search.di

import ru.telvolin.books.search.di.api.SearchDependencies

interface SearchDependenciesProvider {
    val dependencies: SearchDependencies
}
