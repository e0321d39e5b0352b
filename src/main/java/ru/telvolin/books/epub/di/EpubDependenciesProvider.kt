/*
 * The Application implements this so that getDependencies can cast it and obtain EpubDependencies.
 */
package ru.telvolin.books.epub.di

interface EpubDependenciesProvider {
    val dependencies: EpubDependencies
}
