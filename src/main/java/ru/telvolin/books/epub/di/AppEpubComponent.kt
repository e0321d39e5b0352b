package ru.telvolin.books.epub.di

import dagger.BindsInstance
import dagger.Component
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderViewModel

/**
 * Top-level component to handle the EPUB flow.
 * Rely on the [AppEpubComponentViewModel] instance to keep it independent of configuration changes.
 */
@Component(dependencies = [EpubDependencies::class])
interface AppEpubComponent {
    /**
     * Dagger implements this getter; the factory comes from this component's graph.
     */
    val epubReaderViewModelFactory: EpubReaderViewModel.Factory

    @Component.Factory
    interface Factory {
        /**
         * initialData becomes an injectable binding; every EpubDependencies property is also
         * exposed to this graph.
         */
        fun create(
            @BindsInstance initialData: AppEpubData,
            inputApi: EpubDependencies,
        ): AppEpubComponent
    }
}
