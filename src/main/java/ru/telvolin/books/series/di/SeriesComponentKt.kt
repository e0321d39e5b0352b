/*
 * Reads SeriesCardDependencies from the application object and throws IllegalStateException when
 * that object does not implement SeriesCardDependenciesProvider.
 */
package ru.telvolin.books.series.di

import android.content.Context

import ru.telvolin.books.series.di.api.SeriesCardDependencies

internal fun Context.getDependencies(): SeriesCardDependencies {
  // The check uses applicationContext rather than the receiver, so any Context works.
  if (applicationContext !is SeriesCardDependenciesProvider) {
    throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
  }
  return (applicationContext as SeriesCardDependenciesProvider).dependencies
}
