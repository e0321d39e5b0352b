/*
 * Builds the component once per ViewModelStore, so configuration changes reuse it instead of
 * rebuilding.
 */
package ru.telvolin.books.multicard.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class MultiCardComponentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Runs at view-model creation and throws IllegalStateException if the Application lacks the
     * provider.
     */
    val component = DaggerMultiCardComponent.factory().create(application.getDependencies())
}
