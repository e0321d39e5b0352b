/*
 * Implemented by the application so getDependencies can find the reader's dependencies.
 */
package ru.telvolin.books.pdf.di

interface PdfReaderDependenciesProvider {

    val dependencies: PdfReaderDependencies
}
