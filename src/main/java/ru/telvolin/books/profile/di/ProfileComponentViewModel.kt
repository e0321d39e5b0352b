/*
 * Keeps the profile component in a ViewModel, so it is built once and outlives configuration
 * changes.
 */
package ru.telvolin.books.profile.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class ProfileComponentViewModel(application: Application) : AndroidViewModel(application) {
    val component: ProfileComponent = DaggerProfileComponent
        .factory()
        .create(application.getDependencies())
}
