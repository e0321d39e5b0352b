/*
 * Implemented by the application object so that Context.dependencies can reach the poll
 * dependencies.
 */
package ru.telvolin.books.poll

interface PollDependenciesProvider {
    val dependencies: PollDependencies
}
