/*
 * Keeps the user PDF reader component in an AndroidViewModel so it survives configuration changes;
 * built on first request through getUserDependencies, dropped in onCleared.
 */
package ru.telvolin.books.reader.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class UserPdfReaderComponentViewModel(private val app: Application) : AndroidViewModel(app) {

    // Стандартный подход для обертки непереживающей конфигурацию компоненты во вьюмодель
    private var component: UserPdfReaderComponent? = null

    /**
     * Once cached, the component is returned as is and the passed data is ignored.
     */
    fun getComponent(data: UserPdfReaderData): UserPdfReaderComponent {
        return component ?: DaggerUserPdfReaderComponent.factory()
            .create(
                initialData = data,
                dependencies = app.getUserDependencies()
            )
            .also { component = it }
    }

    override fun onCleared() {
        component = null
    }
}
