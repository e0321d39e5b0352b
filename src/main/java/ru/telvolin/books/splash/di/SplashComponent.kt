/*
 * Dagger component that builds the splash and welcome view model factories from one externally
 * supplied SplashDependencies instance, with no modules of its own.
 */
package ru.telvolin.books.splash.di

import dagger.Component
import ru.telvolin.books.splash.ui.splash.SplashViewModel
import ru.telvolin.books.splash.ui.welcome.WelcomeViewModel

@Component(dependencies = [SplashDependencies::class])
internal interface SplashComponent {

    val splashViewModelFactory: SplashViewModel.Factory
    val welcomeViewModelFactory: WelcomeViewModel.Factory

    @Component.Factory
    interface Factory {
        fun create(dependencies: SplashDependencies): SplashComponent
    }
}
