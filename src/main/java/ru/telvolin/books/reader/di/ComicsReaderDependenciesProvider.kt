/*
 * The application implements this so Context.getDependencies can return comics reader
 * dependencies.
 */
package ru.telvolin.books.reader.di

interface ComicsReaderDependenciesProvider {
    val dependencies: ComicsReaderDependencies
}
