/*
 * Keeps the divination Dagger component inside an AndroidViewModel, so one graph per view-model
 * store survives configuration changes.
 */
package ru.telvolin.books.divination.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class DivinationComponentViewModel(
    application: Application,
) : AndroidViewModel(application) {

    val component = DaggerDivinationComponent.factory().create(application.getDependencies())
}
