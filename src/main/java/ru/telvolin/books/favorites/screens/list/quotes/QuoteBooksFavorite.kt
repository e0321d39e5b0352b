/*
 * Shows the user's books that have quotes as a paged list, with a sort sheet and a per-book action
 * sheet on top. ThemeContent gets the feature component from a holder view model, builds
 * QuoteBooksViewModel through it, and reads the view model's sort and action-sheet state flows to
 * decide what to show. QuoteBooksScreen builds the subtitle and picks a tablet or phone layout. In
 * both layouts BaseListScreen hands the loaded list to NotesBookList, which renders one row per
 * book and loads cover images through a shared Glide request absorber. The composables keep no
 * shared state of their own: they read the view model's flows and send every click back as a
 * method reference.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.sort.SortQuotesBookBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.entity.ui.VerticalQuoteBook
import ru.telvolin.books.favorites.screens.list.base.BaseListScreen
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.favorites.widgets.DeleteQuotesDialog
import ru.telvolin.books.favorites.widgets.QuoteBookItem
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionIconColorTint
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionTextColor
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.Draw
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget

/**
 * Compose screen registered as "QuoteBooksFavorite". Its ChainEventualScreen behaviour is
 * delegated to a SubsectionEvent built from a fixed path string.
 */
class QuoteBooksFavorite : ThemeComposeScreen("QuoteBooksFavorite"), ChainEventualScreen by SubsectionEvent("/citaty") {

    @Composable
    override fun ThemeContent() {
        // viewModel() returns the same holder for the current ViewModelStoreOwner, so every
        // recomposition reuses one feature component.
        val featureComponent: FavoriteComponent = viewModel<FavoriteComponentViewModel>().component
        // The view model is built by the feature's Dagger component
        val viewModel = viewModel<QuoteBooksViewModel>(factory = object : ViewModelProvider.Factory {
            // The store calls this factory only when it has no QuoteBooksViewModel yet; later
            // calls return the stored instance, which is why modelClass is ignored.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because the generic signature demands T. It holds because
                // the viewModel call above asks for QuoteBooksViewModel.
                @Suppress("UNCHECKED_CAST")
                return featureComponent.quoteBooksViewModelFactory.create() as T
            }
        })
        // Kept as a State and read through .value below, so a new sort state recomposes
        // ThemeContent.
        val sortDialogState = viewModel.sortDialogState.collectAsState()

        QuoteBooksScreen(viewModel = viewModel)

        // The sort sheet is always composed and gets the raw state, so it decides its own
        // visibility. Dismissing it calls closeSortDialog.
        SortQuotesBookBottomSheet(
            state = sortDialogState.value,
            onDismiss = viewModel::closeSortDialog
        )

        // Reading .value here means any change of dialog state recomposes ThemeContent, which adds
        // or removes the sheet below.
        val quoteDialogState = viewModel.quoteBookDialogState.collectAsState().value
        // The smart cast works because quoteDialogState is a local val. Hide composes nothing, so
        // the sheet leaves composition.
        if (quoteDialogState is QuoteBookDialogState.Show) {
            // Only the book title is taken from the state. None of the three callbacks receives an
            // argument.
            QuoteBookDialog(
                title = quoteDialogState.book.title,
                onOpenContentClick = viewModel::onOpenContentClick,
                onDeleteQuoteClick = viewModel::onDeleteQuotesClick,
                onHidden = viewModel::onHideQuoteDialog
            )
        }
    }
}

/**
 * Список книг с цитатами, раздел Цитаты на Избранном.
 */
@Composable
internal fun NotesBookList(
    list: List<VerticalQuoteBook>,
    onClick: (id: Int) -> Unit = {},
    onClickEtc: (id: Int) -> Unit = {},
    loadImage: @Composable (url: String, absorber: GlideRequestTracker) -> LoadingPainter = { _, _ -> fakeLoadingPainter },
    loadMore: () -> Unit = {}
) {
    // The list state is remembered, so the scroll position survives recomposition. Scrolled
    // decides when to call loadMore for the next page.
    val listState = rememberLazyListState()
    listState.Scrolled(loadMore = { loadMore() })

    val context = LocalContext.current
    // byDevice picks 8 on phones and 18 on tablets. The value becomes the absorber's
    // requestsLimit.
    val carouselPageSize = byDevice(
        phone = 8,
        tablet = 18
    )

    // remember has no keys, so the absorber keeps the context and limit it captured at first
    // composition.
    val absorber = remember {
        GlideRequestsAbsorberImpl(
            context = context,
            requestsLimit = carouselPageSize,
            absorberOrientation = AbsorberOrientation.MIXED
        )
    }

    // absorbGlideRequests attaches the absorber to the list. The same absorber is also passed to
    // each row's loadImage, so cover requests are tracked against it.
    LazyColumn(
        modifier = Modifier
            .absorbGlideRequests(absorber)
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        // No key is given, so Compose identifies each row only by its index in list.
        items(list.size) { index ->
            val data = list[index]
            // loadImage runs in each row's composition with that row's imageUrl. Both click
            // handlers forward only data.id.
            QuoteBookItem(
                data = data,
                loadingPainter = loadImage(
                    data.imageUrl,
                    absorber
                ),
                onClick = { onClick(data.id) },
                onClickEtc = { onClickEtc(data.id) },
            )
        }
    }
}

/**
 * Bottom sheet with the book title and a close button, an open-content action and a
 * delete-all-quotes action. Closing through the button or through the navigator calls onHidden.
 */
@Composable
internal fun QuoteBookDialog(
    title: String,
    onOpenContentClick: () -> Unit,
    onDeleteQuoteClick: () -> Unit,
    onHidden: () -> Unit
) {
    // The sheet is drawn through the navigator provided by the composition local, not as a
    // standalone dialog.
    val bottomSheetNavigator = LocalBottomSheetNavigator.current
    // visible is always true. The sheet goes away when the caller stops composing it, and onHidden
    // reports when the navigator hides it.
    bottomSheetNavigator.Content(visible = true, onHidden = onHidden) {
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The element list is remembered without keys, so a new title or new callbacks passed
            // while this sheet stays composed are not picked up.
            val elements = remember {
                listOf<BottomSheetElement>(
                    BottomSheetTitleWithCloseBtnElement(
                        title = title.toUiText(),
                        onCloseClick = onHidden
                    ),
                    BottomSheetActionElement(
                        iconRes = R.drawable.favorite_ic_open_content,
                        text = UiText.ResourceText(R.string.favorite_open_content),
                        textColor = ActionTextColor.PRIMARY,
                        iconColorTint = ActionIconColorTint.TERTIARY,
                        onClick = onOpenContentClick
                    ),
                    BottomSheetActionElement(
                        iconRes = UiR.drawable.ui_ic_trash_fill,
                        text = UiText.ResourceText(R.string.favorite_delete_all_quotes),
                        textColor = ActionTextColor.NEGATIVE,
                        iconColorTint = ActionIconColorTint.NORMAL_ORANGE,
                        onClick = onDeleteQuoteClick
                    )
                )
            }

            // Draw renders the elements in list order: title row, then open action, then delete
            // action.
            elements.Draw()
        }
    }
}

/**
 * Reads the subtitle and delete-dialog state from the view model, composes the tablet or phone
 * variant of BaseListScreen, and overlays the delete confirmation.
 */
@Composable
internal fun QuoteBooksScreen(viewModel: QuoteBooksViewModel) {
    // Both values are delegated from collected state, so a change in either recomposes this
    // function.
    val subtitle by viewModel.currentSubtitle.collectAsState()
    val deleteDialogState by viewModel.deleteQuotesDialogState.collectAsState()

    // Both texts become null when subtitle itself is null.
    val totalBooks = subtitle?.quotes?.asString()
    val totalNotes = subtitle?.notes?.asString()
    // Resolved on every composition. It is not a remember key, so only a change in either count
    // rebuilds the subtitle.
    val subtitleText = stringResource(R.string.favorite_subtitle_and)
    // For example, texts "3 quotes" and "2 notes" give "3 quotes <and-text> 2 notes". The result
    // is empty only when both texts are null.
    val subTitleRemember = remember(totalBooks, totalNotes) {
        if (totalNotes == null && totalBooks == null)
            ""
        else
            "$totalBooks $subtitleText $totalNotes"
    }

    // The two branches differ only in using EmptyScreenWidgetTablet or EmptyScreenWidget for the
    // logged-out and empty-list states. Title, subtitle, list rows, callbacks and the empty init
    // content are identical.
    ByDeviceOrientation(
        tablet = {
            BaseListScreen(
                screenTitle = stringResource(R.string.favorite_quote),
                viewModel = viewModel,
                subTitle = subTitleRemember,
                onPagingStateInit = {},
                onPagingStateLoaded = { list ->
                    NotesBookList(
                        list = list,
                        onClick = viewModel::goToQuotes,
                        onClickEtc = viewModel::onQuotesEtcClick,
                        loadImage = { url: String, absorber: GlideRequestTracker ->
                            bookCoverPainter(url = url, tracker = absorber)
                        },
                        loadMore = viewModel::loadMore
                    )
                },
                loggedOutContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(R.drawable.favorite_ic_quote_screen),
                        text = stringResource(R.string.favorite_quote_no_authorize_title),
                        btnText = stringResource(UiR.string.enter_btn_text),
                        onClick = { viewModel.onLoginClick(isFromPopUp = false, eventContent = FavoritesUiEventContent.FAVORITES) }
                    )
                },
                emptyListContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(R.drawable.favorite_ic_quote_screen),
                        text = stringResource(R.string.favorite_quote_no_content_title),
                        btnText = stringResource(R.string.favorite_find_books),
                        onClick = viewModel::findContent
                    )
                },
                onClickReadOffline = viewModel::onReadOfflineClick
            )
        },
        phone = {
            BaseListScreen(
                screenTitle = stringResource(R.string.favorite_quote),
                viewModel = viewModel,
                subTitle = subTitleRemember,
                onPagingStateInit = {},
                onPagingStateLoaded = { list ->
                    NotesBookList(
                        list = list,
                        onClick = viewModel::goToQuotes,
                        onClickEtc = viewModel::onQuotesEtcClick,
                        loadImage = { url: String, absorber: GlideRequestTracker ->
                            bookCoverPainter(url = url, tracker = absorber)
                        },
                        loadMore = viewModel::loadMore
                    )
                },
                loggedOutContent = {
                    EmptyScreenWidget(
                        image = painterResource(R.drawable.favorite_ic_quote_screen),
                        text = stringResource(R.string.favorite_quote_no_authorize_title),
                        btnText = stringResource(UiR.string.enter_btn_text),
                        onClick = { viewModel.onLoginClick(isFromPopUp = false, eventContent = FavoritesUiEventContent.FAVORITES) }
                    )
                },
                emptyListContent = {
                    EmptyScreenWidget(
                        image = painterResource(R.drawable.favorite_ic_quote_screen),
                        text = stringResource(R.string.favorite_quote_no_content_title),
                        btnText = stringResource(R.string.favorite_find_books),
                        onClick = viewModel::findContent
                    )
                },
                onClickReadOffline = viewModel::onReadOfflineClick
            )
        }
    )

    // The confirmation is composed only for Visible. Every other state composes nothing.
    when (deleteDialogState) {
        is DeleteQuotesDialogState.Visible -> {
            // The explicit cast is needed because deleteDialogState is a delegated property, which
            // Kotlin cannot smart-cast.
            val dialogState = deleteDialogState as DeleteQuotesDialogState.Visible
            // Accepting passes the book carried by the Visible state to deleteAllQuotesForBook.
            // Dismissing calls hideDeleteDialog.
            DeleteQuotesDialog(
                onAccept = { viewModel.deleteAllQuotesForBook(dialogState.book) },
                onDismissRequest = viewModel::hideDeleteDialog
            )
        }

        else -> {}
    }
}
