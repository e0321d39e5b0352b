/*
 * Holds one SearchComponent per ViewModel, built at construction from the application's
 * dependencies, so it outlives configuration changes.
 */
package ru.telvolin.books.search.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

internal class SearchComponentViewModel(
    application: Application,
) : AndroidViewModel(application) {
    val component: SearchComponent = DaggerSearchComponent.factory()
        .create(application.getDependencies())
}
