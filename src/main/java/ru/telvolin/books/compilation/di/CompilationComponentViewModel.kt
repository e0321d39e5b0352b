/*
 * Holds one compilation component, built from the application's dependencies, for as long as this
 * view model lives.
 */
package ru.telvolin.books.compilation.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class CompilationComponentViewModel(application: Application) : AndroidViewModel(application) {

    val component: CompilationComponent =
        DaggerCompilationComponent.factory()
            .create(application.getDependencies())
}
