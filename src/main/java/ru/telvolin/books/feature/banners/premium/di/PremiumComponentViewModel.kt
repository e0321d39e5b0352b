/*
 * Keeps the premium Dagger component inside an AndroidViewModel, so the component lives as long as
 * this view model.
 */
package ru.telvolin.books.feature.banners.premium.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PremiumComponentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built in the constructor, so creating the view model throws if the Application is not a
     * PremiumDependenciesProvider.
     */
    val component = DaggerPremiumComponent.factory().create(
        dependencies = application.getDependencies()
    )
}
