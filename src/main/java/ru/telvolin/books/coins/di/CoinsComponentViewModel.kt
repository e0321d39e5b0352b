/*
 * Holds the Dagger component in an AndroidViewModel, so one component lives for each
 * ViewModelStoreOwner and survives recomposition.
 */
package ru.telvolin.books.coins.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

internal class CoinsComponentViewModel(application: Application) : AndroidViewModel(application) {

    val component: CoinsComponent = DaggerCoinsComponent.factory().create(application.getDependencies())

}
