/*
 * Implemented by the Application so getDependencies can hand the module its dependencies.
 */
package ru.telvolin.books.multicard.di

import ru.telvolin.books.multicard.di.api.MultiCardDependencies

interface MultiCardDependenciesProvider {
    val dependencies: MultiCardDependencies
}
