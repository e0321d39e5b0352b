package ru.telvolin.books.parallel.reading.screens.onboarding

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.common.reader.ui.orientation.checkOrientationConditional
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.parallel.reading.di.ParallelReadingComponentViewModel
import ru.telvolin.books.parallel.reading.screens.ParallelReadingScreenKey
import ru.telvolin.books.parallel.reading.utils.OrientationController
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

class OnBoardingScreen(
    private val readerState: ReaderOrientationState,
    private val orientation: OrientationScreen,
) : ThemeComposeScreen("OnBoardingScreen") {
    /**
     * Checks against the orientation given at construction, not the current device orientation.
     */
    override val orientationControl: OrientationControl =
        OrientationControl.Control { activity: AppCompatActivity, isPortrait: Boolean ->
            activity.checkOrientationConditional(
                screenOrientation = orientation,
                isPortraitConditional = isPortrait,
            )
        }

    override val screenKey
        get() = ParallelReadingScreenKey.key

    @Composable
    override fun ThemeContent() {
        // The component comes from the shared ParallelReadingComponentViewModel and is built from
        // this screen's reader state and orientation.
        val viewModelComponent =
            viewModel<ParallelReadingComponentViewModel>().getComponent(readerState, orientation)

        // The factory ignores modelClass and always builds OnBoardingViewModel. Asking it for any
        // other class makes the unchecked cast fail later, at first use.
        val viewModel = viewModel(
            modelClass = OnBoardingViewModel::class.java,
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelComponent.onBoardingViewModelFactory.create() as T
                }
            },
        )
        // System back goes through close(), the same path as the close button.
        BackHandler {
            viewModel.close()
        }
        SetStatusBarColor(LibraryTheme.colors.purpleDark)
        OrientationController(readerState = readerState)
        DisablePlayerOnScreen()
        val state by viewModel.uiState.collectAsState()
        val direction by viewModel.currentDirection.collectAsState()
        // Only phones in landscape get the horizontal layout. Tablets use the regular layout in
        // both orientations.
        if (isLandscape() && !isTablet()) {
            OnBoardingContentHorizontal(
                state = state,
                direction = direction,
                onClose = { viewModel.close() },
                onPrevious = { viewModel.goToPrevious() },
                onNext = { viewModel.goToNext() },
            )
        } else {
            OnBoardingContent(
                state = state,
                direction = direction,
                onClose = { viewModel.close() },
                onPrevious = { viewModel.goToPrevious() },
                onNext = { viewModel.goToNext() },
            )
        }
    }
}
