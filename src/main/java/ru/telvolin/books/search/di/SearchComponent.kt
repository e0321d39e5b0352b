/*
 * Declares the Dagger graph for the search feature. Dagger generates DaggerSearchComponent from
 * it, and its factory takes one SearchDependencies instance whose properties become available to
 * the graph. The eight view model factories below are built from those services, so callers first
 * get the component and then read the factory property for each screen.
 */
package ru.telvolin.books.search.di

import dagger.Component
import ru.telvolin.books.search.SearchViewModel
import ru.telvolin.books.search.di.api.SearchDependencies
import ru.telvolin.books.search.filters.FiltersViewModel
import ru.telvolin.books.search.filters.genre.GenreFilterViewModel
import ru.telvolin.books.search.filters.language.LanguageFilterViewModel
import ru.telvolin.books.search.filters.publisher.PublisherFilterViewModel
import ru.telvolin.books.search.filters.year.YearFilterViewModel
import ru.telvolin.books.search.list.cover.CoverSearchListViewModel
import ru.telvolin.books.search.paramssearchresult.ParamsSearchResultViewModel

@Component(dependencies = [SearchDependencies::class])
internal interface SearchComponent {

    val searchViewModelFactory: SearchViewModel.Factory
    val paramsSearchResultViewModel: ParamsSearchResultViewModel.Factory
    val publisherFilterViewModel: PublisherFilterViewModel.Factory
    val filtersViewModelFactory: FiltersViewModel.Factory
    val yearFilterViewModel: YearFilterViewModel.Factory
    val languagesFilterViewModel: LanguageFilterViewModel.Factory
    val genreFilterViewModel: GenreFilterViewModel.Factory
    val coverSearchListViewModelFactory: CoverSearchListViewModel.Factory

    @Component.Factory
    interface Factory {
        /**
         * The SearchDependencies argument is required, and the component that is built is bound to
         * that one instance.
         */
        fun create(inputSearchApi: SearchDependencies): SearchComponent
    }
}
