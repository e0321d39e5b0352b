/*
 * Keeps the favorites Dagger graph in an AndroidViewModel, building it once when the view model is
 * constructed.
 */
package ru.telvolin.books.favorites.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

internal class FavoriteComponentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Construction fails with IllegalStateException if the Application does not provide favorites
     * dependencies.
     */
    val component: FavoriteComponent =
        DaggerFavoriteComponent
            .factory()
            .create(application.getDependencies())
}
