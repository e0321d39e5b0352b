package ru.telvolin.books.genres.di

import dagger.Component
import ru.telvolin.books.genres.TopGenresViewModel
import ru.telvolin.books.genres.di.api.TopGenresDependencies

/**
 * The dagger component for this module.
 */
@Component(dependencies = [TopGenresDependencies::class])
internal interface TopGenresComponent {

    /**
     * The factory used to instantiate a new component.
     */
    @Component.Factory
    interface Factory {

        /**
         * The host dependencies are the component's only external bindings, because it declares no
         * modules.
         */
        fun create(
            topGenresDependencies: TopGenresDependencies
        ): TopGenresComponent
    }

    /**
     * Entry point used to build this screen's ViewModel factory.
     */
    fun top10GenresViewModelFactory(): TopGenresViewModel.Factory
}
