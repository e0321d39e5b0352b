/*
 * Dagger component for the divination feature, built from a DivinationDependencies instance and
 * exposing the view-model factories for the quote and divination screens.
 */
package ru.telvolin.books.divination.di

import dagger.Component
import ru.telvolin.books.divination.screens.divination.DivinationViewModel
import ru.telvolin.books.divination.screens.quote.BookQuoteViewModel

/**
 * No modules are listed, so host bindings reach the graph through the getters of
 * DivinationDependencies.
 */
@Component(dependencies = [DivinationDependencies::class])
interface DivinationComponent {

    val bookQuoteViewModelFactory: BookQuoteViewModel.Factory

    val divinationViewModelFactory: DivinationViewModel.Factory

    @Component.Factory
    interface Factory {
        fun create(divinationDependencies: DivinationDependencies): DivinationComponent
    }
}
