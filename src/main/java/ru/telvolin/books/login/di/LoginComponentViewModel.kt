/*
 * Keeps one login component for this ViewModel's lifetime; creation throws if the application is
 * not a LoginDependenciesProvider.
 */
package ru.telvolin.books.login.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class LoginComponentViewModel(application: Application) : AndroidViewModel(application) {

    val component = DaggerLoginComponent.factory().create(application.getDependencies())

}
