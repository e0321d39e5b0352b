/*
 * Holds one AppEpubComponent per ViewModel so the reader graph outlives configuration changes; the
 * first getComponent call builds it from the given data and the application's EpubDependencies.
 */
package ru.telvolin.books.epub.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Stores the [AppEpubComponent] until this ViewModel is cleared.
 */
class AppEpubComponentViewModel(private val app: Application) : AndroidViewModel(app) {

    private var component: AppEpubComponent? = null

    fun getComponent(data: AppEpubData): AppEpubComponent {
        // Later calls return the cached component and ignore their data argument.
        return component ?: run {
            val createdComponent = DaggerAppEpubComponent.factory()
                .create(
                    data,
                    app.getDependencies(),
                )
            component = createdComponent
            createdComponent
        }
    }

    override fun onCleared() {
        component = null
    }
}
