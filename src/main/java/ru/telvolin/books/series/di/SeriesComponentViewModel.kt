/*
 * Keeps a SeriesComponent inside an AndroidViewModel so it lives as long as the owning
 * ViewModelStore.
 */
package ru.telvolin.books.series.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

internal class SeriesComponentViewModel(
  application: Application
) : AndroidViewModel(application) {
  val component: SeriesComponent = DaggerSeriesComponent.factory().create(application.getDependencies())
}
