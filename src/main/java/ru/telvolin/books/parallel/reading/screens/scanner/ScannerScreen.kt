/*
 * Shows an image from a local file path on a dark screen under a title bar, and reports to
 * ScannerViewModel whether that image loaded. ThemeContent builds the view model through the
 * parallel reading component's factory, using the same path and content the screen was created
 * with. The painter's load state goes into the view model, and the view model's dialogState is
 * rendered by ScannerDialog, whose dismissal calls cancel. When readerState is DEFAULT, the
 * current device orientation picks the reader orientation.
 */
package ru.telvolin.books.parallel.reading.screens.scanner

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.common.reader.ui.orientation.checkOrientationConditional
import ru.telvolin.books.core.manager.localImagePainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.parallel.reading.R
import ru.telvolin.books.parallel.reading.di.ParallelReadingComponentViewModel
import ru.telvolin.books.parallel.reading.screens.ParallelReadingScreenKey
import ru.telvolin.books.parallel.reading.utils.OrientationController
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

/**
 * The path is used twice: once to load the image shown on screen, and once as the imagePath handed
 * to the view model factory.
 */
internal class ScannerScreen(
    private val content: MediaContentWithAuthors,
    private val readerState: ReaderOrientationState,
    private val path: String,
    private val orientation: OrientationScreen,
) : ThemeComposeScreen(id = "ScannerScreen"), EventualScreen {

    /**
     * Holds the analytics event name; eventScreenName delegates to it.
     */
    private val eventScreen = EventScreen(eventScreenName = "/parallelnoe_chtenie/raspoznavanie")

    override val eventScreenName: String
        get() = eventScreen.eventScreenName

    /**
     * Hands the orientation check to checkOrientationConditional, passing the orientation given to
     * this screen and the conditional flag as isTablet.
     */
    override val orientationControl: OrientationControl = OrientationControl.Control { activity, conditional ->
        activity.checkOrientationConditional(orientation = orientation, isTablet = conditional)
    }

    override val screenKey: ScreenKey
        get() = ParallelReadingScreenKey.key

    @Composable
    override fun ThemeContent() {
        // The parent component comes from ParallelReadingComponentViewModel and is looked up by
        // readerState and orientation; its factory produces the scanner view model below.
        val parentComponent = viewModel<ParallelReadingComponentViewModel>().getComponent(readerState, orientation)
        // viewModel() calls this factory only when no ScannerViewModel is stored yet for this
        // owner, so an existing instance is reused and keeps the path and content it was first
        // created with.
        val viewModel: ScannerViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory always returns a ScannerViewModel whatever class is requested,
                    // so the result is cast to T unchecked.
                    @Suppress("UNCHECKED_CAST")
                    return parentComponent.scannerViewModelFactory.create(
                        imagePath = path,
                        content = content,
                    ) as T
                }
            }
        )
        // Remembered so the same transparent placeholder instance survives recomposition instead
        // of being rebuilt on every pass.
        val defaultPainter = remember {
            LoadingPainter(
                painter = ColorPainter(color = Color.Transparent),
                state = LoadingPainter.ProgressState.Success,
            )
        }
        val painter = localImagePainter(
            path = path,
            painter = defaultPainter,
        )

        val configuration = LocalConfiguration.current
        // Recomputed only when the configuration orientation changes. For example, DEFAULT in
        // landscape gives HORIZONTAL, DEFAULT in portrait gives VERTICAL, and a state such as
        // HORIZONTAL stays as it is whatever the device orientation.
        val role = remember(key1 = configuration.orientation) {
            when {
                readerState == ReaderOrientationState.DEFAULT && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ->
                    ReaderOrientationState.HORIZONTAL

                readerState == ReaderOrientationState.DEFAULT ->
                    ReaderOrientationState.VERTICAL

                else -> readerState
            }
        }
        OrientationController(state = role)
        SetStatusBarColor(color = LibraryTheme.colors.greyscale900)
        DisablePlayerOnScreen()

        val dialogState by viewModel.dialogState.collectAsState()

        // Keyed on painter.state, so the effect restarts on each state change. Only Success and
        // Error are forwarded to the view model; any other state is ignored.
        LaunchedEffect(painter.state) {
            when (painter.state) {
                LoadingPainter.ProgressState.Success -> viewModel.onImageShowSuccess()
                LoadingPainter.ProgressState.Error -> viewModel.onImageShowError()
                else -> Unit
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = LibraryTheme.colors.greyscale900),
            verticalArrangement = Arrangement.Top,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(id = R.string.parallel_reading_scanner_title),
                    color = LibraryTheme.colors.greyscale0,
                    style = LibraryTheme.typography.p3MediumComp
                )
            }

            // weight(1f) gives this box all the height left under the 52dp title bar. The image
            // fills the width, keeps its aspect ratio through FillWidth, and is clipped to 24dp
            // rounded corners.
            Box(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painter.painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape = RoundedCornerShape(size = 24.dp)),
                    contentScale = ContentScale.FillWidth
                )
            }
        }

        // Placed after the Column so the dialog draws on top of the image. Dismissing it calls
        // cancel on the view model.
        ScannerDialog(
            state = dialogState,
            onDismiss = viewModel::cancel,
        )
    }
}
