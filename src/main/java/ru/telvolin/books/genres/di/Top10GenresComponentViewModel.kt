package ru.telvolin.books.genres.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The component is built once per ViewModel. Construction throws if the Application does not
 * implement TopGenresDependenciesProvider.
 */
internal class Top10GenresComponentViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Holds the dagger component for the scope of the ViewModel.
     */
    val component: TopGenresComponent = application.getDependencies()
        .let { DaggerTopGenresComponent.factory().create(it) }
}
