/*
 * Dagger component built from SeriesCardDependencies that exposes the series view model factory;
 * SeriesComponentViewModel creates it through the generated DaggerSeriesComponent.
 */
package ru.telvolin.books.series.di

import dagger.Component
import ru.telvolin.books.series.di.api.SeriesCardDependencies
import ru.telvolin.books.series.ui.SeriesViewModel

@Component(
  dependencies = [SeriesCardDependencies::class],
)
internal interface SeriesComponent {

  val seriesViewModelFactory: SeriesViewModel.Factory

  @Component.Factory
  interface Factory {
    fun create(
      dependencies: SeriesCardDependencies
    ): SeriesComponent
  }
}
