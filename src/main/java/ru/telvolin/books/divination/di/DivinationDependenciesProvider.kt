/*
 * Implemented by the Application so getDependencies can find the divination dependencies.
 */
package ru.telvolin.books.divination.di

interface DivinationDependenciesProvider {

    val dependencies: DivinationDependencies
}
