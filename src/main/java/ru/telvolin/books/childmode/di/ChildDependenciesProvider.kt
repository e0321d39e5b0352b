/*
 * The application class implements this so Context.getDependencies can find ChildDependencies.
 */
package ru.telvolin.books.childmode.di

interface ChildDependenciesProvider {

    val dependencies: ChildDependencies
}
