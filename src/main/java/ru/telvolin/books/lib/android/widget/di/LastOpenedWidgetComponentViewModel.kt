/*
 * AndroidViewModel that builds the widget's Dagger component once, at construction, so the
 * component lives as long as the owning ViewModelStore.
 */
package ru.telvolin.books.lib.android.widget.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class LastOpenedWidgetComponentViewModel(application: Application) :
    AndroidViewModel(application) {
    val component: LastOpenedBookWidgetComponent =
        DaggerLastOpenedBookWidgetComponent.factory().create(application.getDependencies())
}
