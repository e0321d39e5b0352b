/*
 * Keeps the module's Dagger component in an AndroidViewModel, built once from the application's
 * dependencies.
 */
package ru.telvolin.books.publisher.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class PublishersCardComponentViewModel(application: Application) : AndroidViewModel(application) {

    val component =
        DaggerPublishersCardComponent.factory().create(dependencies = application.getDependencies())
}
