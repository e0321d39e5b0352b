/*
 * Dagger component for the premium screen that takes everything it needs from PremiumDependencies
 * and hands out the screen's view model factory.
 */
package ru.telvolin.books.feature.banners.premium.di

import dagger.Component
import ru.telvolin.books.feature.banners.premium.premium.PremiumScreenViewModel

@Component(
    dependencies = [PremiumDependencies::class]
)
interface PremiumComponent {
    fun getPremiumScreenViewModelFactory() : PremiumScreenViewModel.Factory

    @Component.Factory
    interface Factory {
        /**
         * The dependencies must be passed in here.
         */
        fun create(dependencies: PremiumDependencies): PremiumComponent
    }
}
