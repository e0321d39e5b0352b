/*
 * Opens the reader for a user's own book. A component is fetched from UserEpubComponentViewModel,
 * and its factory builds the reader view model. Every state stream of that view model is collected
 * into Compose state and passed to BaseEpubUi together with the view model's callbacks. The reader
 * WebView is held by this composable: BaseEpubUi stores it through setReader, and it is destroyed
 * when the screen leaves composition. Back presses from the system and from the UI both end in
 * onBackPressed.
 */
package ru.telvolin.books.epub.ui.screens.readers.user

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.common.reader.ui.brightness.checkBrightnessConditional
import ru.telvolin.books.common.reader.ui.orientation.checkOrientationConditional
import ru.telvolin.books.compose.clew.base.BrightnessControl
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.epub.di.UserEpubComponentViewModel
import ru.telvolin.books.epub.ppc.producer.SubscriptionButtonState
import ru.telvolin.books.epub.ui.ppc.UserBottomSheetDrawer
import ru.telvolin.books.epub.ui.screens.readers.base.BaseEpubUi
import ru.telvolin.books.favorites.EpubWebView

/**
 * The reader for a user's own EPUB file: the same reader UI as the catalogue book, without
 * purchase buttons, parallel reading or position migration, since an own file has none of them.
 */
class UserEpubReaderScreen(
    private val userBook: UserBook,
    private val orientation: OrientationScreen,
) : ThemeComposeScreen("UserEpubReaderScreen") {

    /**
     * Passes the orientation given to this screen, together with the condition the control
     * supplies, to checkOrientationConditional.
     */
    override val orientationControl: OrientationControl = OrientationControl.Control { activity, condition ->
        activity.checkOrientationConditional(orientation, condition)
    }

    /**
     * Brightness is handled entirely by checkBrightnessConditional on whatever the control passes
     * in.
     */
    override val brightnessControl: BrightnessControl = BrightnessControl.Control {
        it.checkBrightnessConditional()
    }

    override val isNeedSystemPadding: Boolean = false

    @Composable
    override fun ThemeContent() {
        // The component comes from its own view model, so it is held by the same store owner as
        // the reader view model. The book and orientation are handed to getComponent.
        val component = viewModel<UserEpubComponentViewModel>().getComponent(userBook, orientation)
        // This factory ignores modelClass and always builds through the component. It runs only
        // when the store has no UserEpubReaderViewModel yet, so recompositions reuse the existing
        // instance. The cast holds because this call asks for no other class.
        val viewModel: UserEpubReaderViewModel = viewModel<UserEpubReaderViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.userEpubReaderViewModelFactory.create() as T
                }
            },
        )

        // collectAsState without an initial value is only defined for StateFlow, so each observe
        // call must return a StateFlow. Each value recomposes the screen when it changes.
        val bottomSheetState by viewModel.observeBottomSheetState().collectAsState()
        val chapterName by viewModel.observeChapterNameState().collectAsState()
        val settings by viewModel.observeSetting().collectAsState()
        val menuState by viewModel.observeMenuState().collectAsState()
        val currentPage by viewModel.observeCurrentPage().collectAsState()
        val loadingState by viewModel.observeLoadingState().collectAsState()
        val progressStatus by viewModel.observeProgressStatusWidget().collectAsState()
        val maxPage by viewModel.observeMaxPageState().collectAsState()
        val currentOrientation by viewModel.observeCurrentOrientation().collectAsState()
        val brightnessState by viewModel.observeBrightnessState().collectAsState()
        val isVolumeScrollEnabled by viewModel.observeCurrentVolumeScrollEnabler().collectAsState()
        val floatingState by viewModel.observeFloatingState().collectAsState()
        val bottomMenuActions by viewModel.observeBottomMenuActions().collectAsState()
        val toolbarActions by viewModel.observeToolbarActions().collectAsState()
        val isSystemBarVisible by viewModel.observeSystemBarStatus().collectAsState()

        // remember evaluates these flags once when the screen enters composition, so later changes
        // are not picked up.
        val isShowNewYearAnimation = remember { viewModel.isShowNewYearAnimation() }
        val isIvanKupalaSpecial = remember { viewModel.isIvanKupalaSpecial() }

        // Kept in Compose state so that storing the WebView recomposes the screen, and the
        // instance is passed back to BaseEpubUi as reader.
        var webView: EpubWebView? by remember { mutableStateOf(null) }
        // Remembered so that every recomposition passes the same lambda instance.
        val setReader: (EpubWebView?) -> Unit = remember { { webView = it } }

        // The Unit key runs the effect once, and the cleanup runs only when the screen leaves
        // composition. The cleanup clears the cache (true also removes disk files), the history
        // and the child views before destroy, because the WebView may not be used after destroy.
        // Finally the reference is dropped.
        DisposableEffect(Unit) {
            onDispose {
                webView?.clearCache(true)
                webView?.clearHistory()
                webView?.removeAllViews()
                webView?.destroy()
                webView = null
            }
        }

        // System back goes to the same handler as the onBackPressed callback given to BaseEpubUi.
        BackHandler(onBack = viewModel::onBackPressed)

        UserBottomSheetDrawer(
            bottomSheetState = bottomSheetState,
            onClose = viewModel::closeBottomSheet,
        )

        // The view model itself serves as both the lifecycle listener and the epub listener.
        BaseEpubUi(
            subscriptionBtnState = SubscriptionButtonState.Hidden,
            isShowNewYearAnimation = isShowNewYearAnimation,
            onBackPressed = viewModel::onBackPressed,
            reader = webView,
            setReader = setReader,
            uiEventFlow = viewModel.observeUiNotifierEvent(),
            chapterName = chapterName,
            settings = settings,
            menuState = menuState,
            currentPage = currentPage,
            loadingState = loadingState,
            progressStatusWidgetType = progressStatus,
            maxPage = maxPage,
            currentOrientation = currentOrientation,
            isVolumeScrollEnabled = isVolumeScrollEnabled,
            progressFloatingVisibility = floatingState,
            bottomMenuActions = bottomMenuActions,
            toolbarActions = toolbarActions,
            isSystemBarVisible = isSystemBarVisible,
            setCurrentPage = viewModel::setCurrentPage,
            onVolumeEvent = viewModel::emitVolumeEvent,
            onRootMigrationCommand = {},
            onTouch = viewModel::onTouchEmit,
            prepareCheck = viewModel::check,
            onNeedChangeStyle = viewModel::onNeedChangeStyle,
            setApi = viewModel::setApi,
            emitFloatingProgress = viewModel::emitFloatingProgress,
            lifeCycleListener = viewModel,
            epubListener = viewModel,
            brightnessUiState = brightnessState,
            isIvanKupalaSpecial = isIvanKupalaSpecial,
        )
    }
}
