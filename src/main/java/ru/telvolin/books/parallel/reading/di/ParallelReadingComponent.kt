/*
 * Dagger graph for the parallel reading screens that hands out the scanner, onboarding and
 * access-info view model factories, built from the host dependencies plus the reader orientation
 * state and screen orientation bound at creation.
 */
package ru.telvolin.books.parallel.reading.di

import dagger.BindsInstance
import dagger.Component
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.parallel.reading.screens.access.AccessInfoViewModel
import ru.telvolin.books.parallel.reading.screens.onboarding.OnBoardingViewModel
import ru.telvolin.books.parallel.reading.screens.scanner.ScannerViewModel
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState

@Component(
    dependencies = [ParallelReadingDependencies::class],
)
interface ParallelReadingComponent {

    val scannerViewModelFactory: ScannerViewModel.Factory
    val onBoardingViewModelFactory: OnBoardingViewModel.Factory
    val accessInfoViewModelFactory: AccessInfoViewModel.Factory

    @Component.Factory
    interface Factory {
        /**
         * Both bound instances stay fixed for the component's lifetime, so new orientation values
         * need a new component.
         */
        fun create(
            @BindsInstance readerState: ReaderOrientationState,
            @BindsInstance orientation: OrientationScreen,
            dependencies: ParallelReadingDependencies,
        ): ParallelReadingComponent
    }
}
