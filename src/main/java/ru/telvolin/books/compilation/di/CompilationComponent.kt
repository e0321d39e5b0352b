/*
 * Dagger component whose graph comes only from an outside CompilationDependencies instance. It
 * exposes the view-model factories for the all-compilations and compilation-card screens.
 */
package ru.telvolin.books.compilation.di

import dagger.Component
import ru.telvolin.books.compilation.di.api.CompilationDependencies
import ru.telvolin.books.compilation.ui.AllCompilationViewModel
import ru.telvolin.books.compilation.ui.CompilationContentCardViewModel

@Component(dependencies = [CompilationDependencies::class])
interface CompilationComponent {

    fun getAllCompilationViewModelFactory(): AllCompilationViewModel.Factory
    fun getCompilationContentCardViewModelFactory(): CompilationContentCardViewModel.Factory

    /**
     * Dagger generates this factory, so the dependencies must be passed in when the component is
     * created.
     */
    @Component.Factory
    interface Factory {
        fun create(
            compilationDependencies: CompilationDependencies
        ): CompilationComponent
    }
}
