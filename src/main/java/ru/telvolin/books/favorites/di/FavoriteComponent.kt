/*
 * Declares the Dagger graph for the favorites screens. It is built from one FavoriteDependencies
 * instance passed through the nested factory, and it exposes a view model factory for the main
 * screen and for each favorites list. Dagger generates DaggerFavoriteComponent from this
 * interface, and callers read the factories as properties.
 */
package ru.telvolin.books.favorites.di

import dagger.BindsInstance
import dagger.Component
import ru.telvolin.books.favorites.di.deps.FavoriteDependencies
import ru.telvolin.books.favorites.screens.list.authors.WishPersonsViewModel
import ru.telvolin.books.favorites.screens.list.collections.WishCollectionsViewModel
import ru.telvolin.books.favorites.screens.list.done.DoneViewModel
import ru.telvolin.books.favorites.screens.list.offline.OfflineViewModel
import ru.telvolin.books.favorites.screens.list.own.OwnViewModel
import ru.telvolin.books.favorites.screens.list.purchased.PurchasedViewModel
import ru.telvolin.books.favorites.screens.list.quotes.QuoteBooksViewModel
import ru.telvolin.books.favorites.screens.list.quotes.QuotesForBookViewModel
import ru.telvolin.books.favorites.screens.list.readandlisten.ReadAndListenViewModel
import ru.telvolin.books.favorites.screens.list.wish.WishListViewModel
import ru.telvolin.books.favorites.screens.main.FavoriteViewModel

@Component
internal interface FavoriteComponent {
    /**
     * Entry point of this sub graph
     */
    val inputApi: FavoriteDependencies

    /**
     * View model factory entry points
     */

    val myCollectionViewModelFactory: FavoriteViewModel.Factory
    /**
     * With no modules listed, these factories can draw only on the bound FavoriteDependencies and
     * on classes with injectable constructors.
     */
    val ownViewModelFactory: OwnViewModel.Factory
    val wishViewModelFactory: WishListViewModel.Factory
    val offlineViewModelFactory: OfflineViewModel.Factory
    val purchaseViewModelFactory: PurchasedViewModel.Factory
    val doneViewModelFactory: DoneViewModel.Factory
    val readAndListenViewModelFactory: ReadAndListenViewModel.Factory
    val wishCollectionsViewModelFactory: WishCollectionsViewModel.Factory
    val wishPersonsViewModelFactory: WishPersonsViewModel.Factory
    val quoteBooksViewModelFactory: QuoteBooksViewModel.Factory
    val quotesForBookViewModelFactory: QuotesForBookViewModel.Factory

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance inputApi: FavoriteDependencies): FavoriteComponent
    }
}
