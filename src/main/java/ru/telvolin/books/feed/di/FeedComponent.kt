/*
 * Dagger component that turns one FeedDependencies instance, passed to its factory, into the feed
 * screens' view-model factories. Dagger generates DaggerFeedComponent from it, and
 * FeedComponentViewModel builds that.
 */
package ru.telvolin.books.feed.di

import dagger.Component
import ru.telvolin.books.feed.di.api.FeedDependencies
import ru.telvolin.books.feed.ui.collection.CollectionListViewModel
import ru.telvolin.books.feed.ui.collections.recomended.CollectionRecomendedViewModel
import ru.telvolin.books.feed.ui.feed.FeedViewModel
import ru.telvolin.books.feed.ui.feed.genre.TopGenreFeedViewModel

@Component(
    dependencies = [FeedDependencies::class]
)
internal interface FeedComponent {

    val feedViewModelFactory: FeedViewModel.Factory

    val topGenreFeedViewModelFactory: TopGenreFeedViewModel.Factory

    val collectionListViewModelFactory: CollectionListViewModel.Factory

    val collectionRecommendedListViewModelFactory: CollectionRecomendedViewModel.Factory

    /**
     * The component declares no modules, so its bindings rest on FeedDependencies and on types
     * Dagger can construct itself.
     */
    @Component.Factory
    fun interface Factory {
        fun create(feedDependencies: FeedDependencies): FeedComponent
    }
}
