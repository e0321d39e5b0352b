/*
 * The host Application implements this so getDependencies can find the module's dependencies.
 */
package ru.telvolin.books.parallel.reading.di

interface ParallelReadingDependenciesProvider {
    val dependencies: ParallelReadingDependencies
}
