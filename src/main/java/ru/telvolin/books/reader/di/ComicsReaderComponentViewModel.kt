/*
 * Keeps the comics reader component in an AndroidViewModel so it survives configuration changes;
 * it's built on first request and dropped in onCleared.
 */
package ru.telvolin.books.reader.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class ComicsReaderComponentViewModel(private val app: Application) : AndroidViewModel(app) {

    // Стандартный подход для обертки непереживающей конфигурацию компоненты во вьюмодель
    private var component: ComicsReaderComponent? = null

    /**
     * Later calls return the cached component and ignore the passed data.
     */
    fun getComponent(data: AppComicsReaderData): ComicsReaderComponent {
        return component ?: DaggerComicsReaderComponent.factory()
            .create(
                initialData = data,
                dependencies = app.getDependencies()
            )
            .also { component = it }
    }

    override fun onCleared() {
        component = null
    }
}
