package ru.telvolin.books.metrics.push

/**
 * Implemented by the application object; getDependencies looks for it on applicationContext.
 */
interface FireBaseDependenciesProvider {
    val dependencies: FireBaseDependencies
}
