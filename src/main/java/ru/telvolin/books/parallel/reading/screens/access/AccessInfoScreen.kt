package ru.telvolin.books.parallel.reading.screens.access

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.common.reader.ui.orientation.checkOrientationConditional
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.parallel.reading.di.ParallelReadingComponentViewModel
import ru.telvolin.books.parallel.reading.screens.ParallelReadingScreenKey
import ru.telvolin.books.parallel.reading.utils.OrientationController
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

/**
 * Full-access info screen for the given content. The reader state and orientation are passed on to
 * the feature component.
 */
class AccessInfoScreen(
    private val content: MediaContent,
    private val readerState: ReaderOrientationState,
    private val orientation: OrientationScreen,
) : ThemeComposeScreen("AccessInfoScreen"),
    EventualScreen by EventScreen(
        path = "/parallelnoe_chtenie/polnyi_dostup",
    ) {
    override val screenKey: ScreenKey
        get() = ParallelReadingScreenKey.key

    override val backgroundColor: Color
        @Composable
        get() = LibraryTheme.colors.backgroundPrimaryElevated

    /**
     * Applies the orientation given to this screen, letting the activity say whether a resize is
     * needed.
     */
    override val orientationControl: OrientationControl = OrientationControl.Control { activity: AppCompatActivity, needResize: Boolean ->
        activity.checkOrientationConditional(
            orientation,
            needResize,
        )
    }

    @Composable
    override fun ThemeContent() {
        // The component comes from a shared view model built from this screen's reader state and
        // orientation.
        val composeViewModel = viewModel<ParallelReadingComponentViewModel>()
        val component = composeViewModel.getComponent(
            state = readerState,
            orientation = orientation,
        )
        // viewModel returns the existing instance on recomposition, so content is bound only when
        // the view model is first created.
        val viewModel = viewModel<AccessInfoViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.accessInfoViewModelFactory.create(content) as T
            },
        )

        OrientationController(readerState)
        DisablePlayerOnScreen()

        // Only phones in landscape get the horizontal layout. Tablets keep the vertical one in any
        // orientation.
        if (isLandscape() && !isTablet()) {
            AccessInfoContentHorizontal(
                onBackPress = viewModel::onBackPress,
                onOfferClick = viewModel::onOfferClick,
                onPressOnBoarding = viewModel::onOnBoardingClick,
            )
        } else {
            AccessInfoContent(
                onBackPress = viewModel::onBackPress,
                onOfferClick = viewModel::onOfferClick,
                onPressOnBoarding = viewModel::onOnBoardingClick,
            )
        }
    }
}
