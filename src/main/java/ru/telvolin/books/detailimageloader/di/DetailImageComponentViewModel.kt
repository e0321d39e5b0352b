/*
 * Builds the component once, when the ViewModel is created, so it outlives configuration changes
 * of its owner.
 */
package ru.telvolin.books.detailimageloader.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class DetailImageComponentViewModel constructor(application: Application) : AndroidViewModel(application) {

    val component = DaggerDetailImageComponent.factory().create(application.getDependencies())
}
