/*
 * Holds an OfferComponent in a ViewModel, built once from the application's dependencies at
 * creation.
 */
package ru.telvolin.books.offer.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class OfferComponentViewModel(
    application: Application
) : AndroidViewModel(application) {
    val component: OfferComponent = DaggerOfferComponent.factory()
        .create(application.dependencies)
}
