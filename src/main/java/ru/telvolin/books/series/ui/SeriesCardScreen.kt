/*
 * Draws the series screen in Compose. It takes a DI component from one ViewModel, uses that
 * component's factory to build SeriesViewModel for the given sequence id, and collects that
 * model's state flows. The result is a toolbar, an accessibility filter, a phone or tablet list,
 * and the login and content dialogs. One request absorber is shared by both layouts, and each
 * reaches it through a painter lambda that binds it. User actions go back to the same view model,
 * which serves as the list API, the dialog API and the lifecycle observer.
 */
package ru.telvolin.books.series.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.AllSeriesEventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.series.di.SeriesComponent
import ru.telvolin.books.series.di.SeriesComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.series.R
import ru.telvolin.books.series.ui.state.SeriesListPhone
import ru.telvolin.books.series.ui.state.SeriesListTablet
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice

/**
 * The constructor title only reaches AllSeriesEventScreen; inside ThemeContent the shown title
 * comes from the view model.
 */
internal class SeriesCardScreen(
    private val sequenceId: Int,
    private val title: String? = null,
    private val onlyAccessible: Boolean = false
) : ThemeComposeScreen("SeriesContentScreen_$sequenceId"),
    EventualScreen by AllSeriesEventScreen(sequenceId, title) {

    @Suppress("LongMethod")
    @Composable
    override fun ThemeContent() {
        // Reads the component from a view model, so the same component is reused for as long as
        // that model lives.
        val seriesComponentViewModel: SeriesComponentViewModel = viewModel()
        val seriesComponent: SeriesComponent = seriesComponentViewModel.component
        // The factory is called only when no SeriesViewModel exists yet for this owner, so
        // sequenceId and onlyAccessible take effect on first creation only.
        val seriesViewModel: SeriesViewModel = viewModel(factory = object: ViewModelProvider.Factory {
            // The cast is unchecked because the factory returns the series view model whatever
            // modelClass is asked for.
            @Suppress("UNCHECKED_CAST")
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                return with(seriesComponent) {
                    seriesViewModelFactory.create(
                        contentTypeId = sequenceId,
                        onlyAccessible = onlyAccessible
                    )
                } as T
            }
        })
        // Each collectAsState makes this composable recompose whenever the view model emits a new
        // value.
        val contentDialogState = seriesViewModel.contentDialogState.collectAsState()
        val title = seriesViewModel.title.collectAsState()
        val loginDialogState = seriesViewModel.loginDialogState.collectAsState()

        // Forwards lifecycle events of this composition to the view model.
        OnComposeLifecycleEvent(seriesViewModel::onLifeCycleEvent)
        LoginDialog(state = loginDialogState.value)
        StartScreen(
            title = title.value,
            viewModel = seriesViewModel,
            loadPainter = { bookUrl, absorber ->
                bookCoverPainter(bookUrl, null, absorber)
            }
        )
        ContentDialog(
            state = contentDialogState.value,
            api = seriesViewModel,
            onDismiss = seriesViewModel::closeContentDialog,
        )
    }
}

/**
 * Lays out the toolbar, the filter and the list from observeState, keeping the painter loader
 * abstract so callers choose how covers load.
 */
@Composable
internal fun StartScreen(
    title: String,
    viewModel: SeriesViewModel,
    loadPainter: @Composable (
        path: String,
        tracker: GlideRequestTracker
    ) -> LoadingPainter
) {
    val state = viewModel.observeState.collectAsState()
    val observeState = state.value
    val context = LocalContext.current
    // byDevice chooses between phone 8 and tablet 18; the result is used as the absorber's request
    // limit.
    val maxWidth = byDevice(phone = 8, tablet = 18).toInt()
    // remember has no keys, so the absorber and its limit are fixed at first composition and
    // survive recompositions.
    val requestsAbsorber = remember {
        GlideRequestsAbsorberImpl(
            context = context,
            requestsLimit = maxWidth,
            absorberOrientation = AbsorberOrientation.MIXED
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read here because stringResource is composable, and the semantics lambda below is not.
        val screenTitle = stringResource(id = R.string.card_series_screen_title)
        Toolbar(
            title = title,
            titleModifier = Modifier.semantics { contentDescription = screenTitle },
            isBackVisible = true,
            onBackPress = viewModel::onBackPress,
        )

        // The filter shows as a placeholder while the paging status is still Init.
        AccessibilityFilter(isPlaceholder = observeState.status is PagingStateUI.Init,
            state = observeState.filterAccess.isFilter,
            onClick = observeState.filterAccess.onClickFilter)

        // Both branches receive the same status, API, cover type and absorber; only the list
        // composable differs.
        ByDeviceOrientation(
            tablet = {
                SeriesListTablet(
                    status = observeState.status,
                    seriesCardApi = viewModel,
                    coverType = observeState.coverType,
                    loadPainter = { loadPainter(it, requestsAbsorber) },
                    absorber = requestsAbsorber
                )
            },
            phone = {
                SeriesListPhone(
                    status = observeState.status,
                    seriesCardApi = viewModel,
                    coverType = observeState.coverType,
                    loadPainter = { loadPainter(it, requestsAbsorber) },
                    absorber = requestsAbsorber
                )
            }
        )
    }
}
