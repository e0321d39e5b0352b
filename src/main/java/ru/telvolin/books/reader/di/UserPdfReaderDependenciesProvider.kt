/*
 * The application implements this so getUserDependencies can return reader dependencies.
 */
package ru.telvolin.books.reader.di

interface UserPdfReaderDependenciesProvider {
    val dependencies: ComicsReaderDependencies
}
