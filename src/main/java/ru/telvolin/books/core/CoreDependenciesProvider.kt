/*
 * The application object implements this so getCoreDependencies can reach the shared dependencies.
 */
package ru.telvolin.books.core

interface CoreDependenciesProvider {
    val dependencies: CoreDependencies
}
