/*
 * Keeps one SplashComponent per view model store, built once from the application's dependencies,
 * so it outlives configuration changes.
 */
package ru.telvolin.books.splash.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class SplashComponentViewModel(application: Application) :
    AndroidViewModel(application) {

    public val component: SplashComponent = DaggerSplashComponent.factory()
        .create(application.getDependencies())
}
