/*
 * Shows a paged list of compilations for one content id inside a themed Compose screen.
 * CompilationsScreen builds its view model through a Dagger component held by a shared
 * MultiCardComponentViewModel, forwards lifecycle events to it, shows the login dialog from its
 * state, and hands rendering to StartScreen. StartScreen collects the view model's observed state
 * and picks a layout from its paging status: placeholders, the loaded list, an error screen with
 * retry, or an empty-result message. User actions in each layout call back into the view model.
 */
package ru.telvolin.books.multicard.ui.compilation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.AllCompilationEventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.dagger.daggerViewModel
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.compilation.ui.CompilationList
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.IconInfoScreen
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.BaseCompilationUIEntity
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI

/**
 * The base screen key includes contentId, so contentId 42 gives "CompilationsScreen_42" and
 * screens for different ids get distinct keys; event handling is delegated to
 * AllCompilationEventScreen.
 */
internal class CompilationsScreen(
    val contentId: Int,
    private val title: String
) : ThemeComposeScreen("CompilationsScreen_$contentId"),
    EventualScreen by AllCompilationEventScreen() {

    @Composable
    override fun ThemeContent() {
        // Taking the component from a ViewModel keeps it across recompositions and configuration
        // changes.
        val multiCardComponent = (viewModel<MultiCardComponentViewModel>()).component
        // The factory receives contentId, so the view model is created for this screen's own id.
        val viewModel: CompilationsViewModel = daggerViewModel {
            multiCardComponent.compilationsViewModelFactory.create(contentId)
        }
        // Each new dialog state emitted by the view model recomposes LoginDialog.
        val dialogState by viewModel.loginDialogState.collectAsState()
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
        LoginDialog(dialogState)
        // Cover loading is passed in as a lambda, so StartScreen itself does not depend on
        // loadCollectionsCover.
        StartScreen(title, viewModel) { imageUrl, absorber ->
            loadCollectionsCover(imageUrl, absorber)
        }
    }

}

@Composable
fun StartScreen(
    title: String,
    viewModel: CompilationsViewModel,
    loadPainter: @Composable (url: String, absorber: GlideRequestTracker) -> LoadingPainter,
) {
    val componentData = viewModel.observe().collectAsState().value
    val context = LocalContext.current
    // This device-dependent value is passed as the absorber's size argument.
    val bookImageSize = byDevice(8, 18)
    // remember keeps one absorber across recompositions, so the list modifier and every painter
    // share the same instance.
    val absorbRequest = remember {
        GlideRequestsAbsorberImpl(context, bookImageSize, AbsorberOrientation.MIXED)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = title,
            onBackPress = viewModel::onBackPress
        )

        // Binding status lets each branch smart-cast to read data or error; any other status draws
        // only the toolbar.
        when (val status = componentData.status) {
            is PagingStateUI.Init -> {
                // Placeholder items shown while the first page is loading
                val itemsList = ArrayList<BaseCompilationUI>(10)
                // Ten placeholder entries fill the list so the layout has visible items before any
                // data arrives.
                repeat(10) {
                    itemsList.add(BaseCompilationUIEntity.PlaceHolder)
                }

                // Only the items are passed, so the list uses its default callbacks and painter.
                CompilationList(
                    itemList = itemsList
                )
            }

            is PagingStateUI.Loaded -> {
                // The painter lambda binds the remembered absorber to turn the two-argument loader
                // into the one-argument form the list expects; loadMore drives paging.
                CompilationList(
                    modifier = Modifier.absorbGlideRequests(absorbRequest),
                    itemList = status.data,
                    onClick = viewModel::onCompilationOpen,
                    onShareClick = viewModel::onShareClick,
                    onWishClick = viewModel::onWishClick,
                    loadPainter = { url -> loadPainter(url, absorbRequest) },
                    loadMore = viewModel::onPageScrolled
                )
            }

            is PagingStateUI.Error -> {
                // The error is mapped to its UI type; both retry and offline reading are delegated
                // to the view model.
                ErrorScreenRepeatUI(
                    networkErrorType = status.error.toErrorTypeUI(),
                    onClickRepeat = viewModel::onRepeatClick,
                    onClickReadOffline = viewModel::onReadOfflineClick
                )
            }

            is PagingStateUI.Empty -> {
                // Padding is applied before fillMaxSize, so the message fills the remaining area
                // inside a 20 dp inset.
                IconInfoScreen(
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxSize(),
                    title = stringResource(R.string.ui_nothing_found_title),
                    message = stringResource(R.string.ui_nothing_found_message)
                )
            }

            else -> Unit
        }
    }
}
