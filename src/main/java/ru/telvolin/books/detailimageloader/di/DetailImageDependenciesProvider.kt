/*
 * Implemented by the application so that getDependencies can obtain DetailImageDependencies.
 */
package ru.telvolin.books.detailimageloader.di

internal interface DetailImageDependenciesProvider {
    val dependencies: DetailImageDependencies
}
