/*
 * Dagger component for the multi-card module. Its one factory takes a MultiCardDependencies, and
 * every binding comes from that interface's getters, because there are no modules. From those
 * bindings it builds the view-model factories for each multi-card screen.
 * MultiCardComponentViewModel creates it through the generated DaggerMultiCardComponent.
 */
package ru.telvolin.books.multicard.di

import dagger.Component
import ru.telvolin.books.multicard.di.api.MultiCardDependencies
import ru.telvolin.books.multicard.ui.allItems.AllItemsViewModel
import ru.telvolin.books.multicard.ui.compilation.CompilationsViewModel
import ru.telvolin.books.multicard.ui.download.DownloadViewModel
import ru.telvolin.books.multicard.ui.multicard.MultiCardViewModel
import ru.telvolin.books.multicard.ui.searchContent.SearchContentViewModel
import ru.telvolin.books.multicard.ui.similar.SimilarContentViewModel

/**
 * As a component dependency, each getter of MultiCardDependencies becomes a binding. Every
 * constructor parameter of the factories below must be one of them or be injectable itself, or
 * generation fails.
 */
@Component(dependencies = [MultiCardDependencies::class])
interface MultiCardComponent {
    val multiCardViewModelFactory: MultiCardViewModel.Factory
    val searchContentViewModelFactory: SearchContentViewModel.Factory
    val compilationsViewModelFactory: CompilationsViewModel.Factory
    val similarContentViewModelFactory: SimilarContentViewModel.Factory
    val allItemsViewModelFactory: AllItemsViewModel.Factory
    val downloadViewModelFactory: DownloadViewModel.Factory

    @Component.Factory
    fun interface Factory {
        fun create(dependencies: MultiCardDependencies): MultiCardComponent
    }
}
