/*
 * Application classes implement this so getDependencies can supply SeriesCardDependencies.
 */
package ru.telvolin.books.series.di

import ru.telvolin.books.series.di.api.SeriesCardDependencies

interface SeriesCardDependenciesProvider {
  val dependencies: SeriesCardDependencies
}
