/*
 * Builds the state of one publisher screen from a single card request and the shared wish map. A
 * load event from init, refresh or retry runs personRequestFlow, whose states are unwrapped from
 * ServerData, mirrored into the refresh indicator and held in requestState. uiStateFlow combines
 * requestState with BookWishService's wish map into placeholder, error, empty or loaded content,
 * and every variant carries the click handlers defined below. Loaded content is a list of cover
 * carousels and a series icon block built by toCoverUi and toSeriesUi, whose clicks lead to
 * analytics, navigation or the wish service. A separate chain, fed by lifecycle events, turns
 * authorization events into the login dialog state.
 */
package ru.telvolin.books.publisher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.cards.PublisherCard
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.mappersui.mappers.toUiText
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi
import ru.telvolin.books.publisher.list.CoverSearchListScreen
import ru.telvolin.books.publisher.list.IconSearchListScreen
import ru.telvolin.books.publisher.list.PublisherIconBlockType
import ru.telvolin.books.publisher.ui.compose.UiState
import ru.telvolin.books.publisher.ui.entity.ContentDataPublisher
import ru.telvolin.books.publisher.ui.entity.CoverSearchListParams
import ru.telvolin.books.publisher.ui.entity.IconSearchListParams
import ru.telvolin.books.publisher.ui.entity.listCoverPlaceholder
import ru.telvolin.books.publisher.ui.entity.listIconPlaceholder
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.card.CategoryContentTypeCard
import ru.telvolin.books.ui.compose.entity.card.CategoryTypeCard
import ru.telvolin.books.ui.compose.entity.card.CommonResult
import ru.telvolin.books.ui.compose.entity.card.ResultCoverUIEntity
import ru.telvolin.books.ui.compose.entity.card.ResultIconUIEntity
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.IconBlockResultData

internal fun <T> personRequestFlow(
    getData: suspend () -> Response<T>,
): Flow<PersonRequestState<T>> =
    flow {
        // Loading goes out before the request starts, so every load, including a pull-to-refresh
        // or a retry, first passes through Loading and the screen falls back to placeholders until
        // a result arrives.
        emit(PersonRequestState.Loading)
        // Exactly one result follows and then the flow completes: Response.Error keeps its error
        // for the error screen, and Response.Success carries the payload.
        when (val response = getData()) {
            is Response.Error -> emit(PersonRequestState.Error(response.error))
            is Response.Success -> emit(PersonRequestState.Success(response.data))
        }
    }

/**
 * Picks the section header for a category. Only the four cover categories, SERIES and GENRES have
 * a string resource, and any other category gets an empty dynamic text. In this file, only BOOK,
 * AUDIO, COMICS and PODCASTS reach it, through toCoverUi.
 */
internal fun CategoryTypeCard.toHeaderTextModel(): TextModel =
    when (this) {
        CategoryTypeCard.BOOK -> TextModel.ResourceText(R.string.publisher_card_authors_books)
        CategoryTypeCard.AUDIO -> TextModel.ResourceText(R.string.publisher_card_authors_audiobooks)
        CategoryTypeCard.COMICS -> TextModel.ResourceText(R.string.publisher_card_authors_comics)
        CategoryTypeCard.PODCASTS -> TextModel.ResourceText(R.string.publisher_card_authors_podcasts)
        CategoryTypeCard.SERIES -> TextModel.ResourceText(R.string.publisher_card_series)
        CategoryTypeCard.GENRES -> TextModel.ResourceText(R.string.publisher_card_genres)
        else -> TextModel.DynamicText("")
    }

/**
 * The publisher card: the publisher's books, audiobooks, comics and podcasts as carousels and its
 * series as an icon block. Every load goes through [updatePublisherEvent]; wish changes rebuild the
 * shown state from the last loaded card without a new request.
 */
internal class PublishersCardViewModel(
    private val publisherModel: BasePublisherModel,
    private val inputPublishersCardApi: InputPublishersCardApi,
    private val outputPublishersCardApi: OutputPublishersCardApi,
    private val analyticPublishersCardApi: AnalyticPublishersCardApi,
    private val clewApi: ComposeClew,
    private val bookWishService: BookWishService,
) : ViewModel() {

    /**
     * Drives the pull-to-refresh indicator read through observeRefresh. requestState sets it to
     * true when a refresh event arrives and back to false once that request yields Error or
     * Success, so plain loads never turn it on.
     */
    private val isRefresh: KotlinFlow<Boolean> = flow(FlowType.LISTENER)

    // true for a pull-to-refresh, false for a plain load
    private val updatePublisherEvent: KotlinFlow<Boolean> = flow(FlowType.EVENT)

    /**
     * Receives the events from onLifeCycleEvent; observeBookWishAuthoriseEvents builds the
     * authorization chain on top of this flow.
     */
    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)

    /**
     * Every event starts a new card request, and flatMapLatest cancels a request still in flight,
     * so a refresh during a slow load keeps only the newer result. It starts lazily with Loading,
     * but uiStateFlow subscribes eagerly, so collection begins as soon as the view model is built.
     * onSeriesAllClick also reads its current value.
     */
    private val requestState: StateFlow<PersonRequestState<PublisherCard>> = updatePublisherEvent.observe()
        .onEach { if (it) isRefresh.emit(true) }
        .flatMapLatest {
            // The publisher id is fixed for this view model, so every event repeats the same
            // request.
            personRequestFlow { inputPublishersCardApi.getPublishersCard(publisherModel.id) }
                .onEach { state ->
                    if (state is PersonRequestState.Success) {
                        // A successful card with a non-null info field is turned into a
                        // notification and sent before the state moves on; a card without info
                        // sends nothing.
                        state.data.info?.let { inputPublishersCardApi.sendNotification(it.toNotification()) }
                    }
                }
                .map { state -> state.toCardState() }
        }
        .onEach { if (it !is PersonRequestState.Loading) isRefresh.emit(false) }
        .stateIn(viewModelScope, SharingStarted.Lazily, PersonRequestState.Loading)

    /**
     * Starts from the loading placeholders, so the screen has content before the first
     * combination. The wish map matters only in the Success branch, where it gives each cover item
     * its wish state.
     */
    val uiStateFlow: StateFlow<ContentDataPublisher> = combine(
        requestState,
        bookWishService.observeBooksWishState(),
    ) { loadState, contentInStorage ->
        when (loadState) {
            is PersonRequestState.Error -> ContentDataPublisher.ErrorData(
                networkErrorType = loadState.error.toErrorType(),
                onBackPressure = ::onBackPressed,
                onClickRepeat = ::onClickRepeat,
                onClickReadOffline = ::onReadOfflineClick,
                status = UiState.Error,
            )
            is PersonRequestState.Loading -> generateLoadingData()
            is PersonRequestState.Success -> {
                val card = loadState.data
                // An empty card takes its title from the publisher model passed in, not from the
                // card.
                if (card.isEmpty()) {
                    ContentDataPublisher.EmptyData(
                        title = publisherModel.name,
                        onBackPressure = ::onBackPressed,
                        status = UiState.Empty,
                    )
                } else {
                    generateLoadedData(card, contentInStorage)
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, generateLoadingData())

    /**
     * Stays Hidden until observeBookWishAuthoriseEvents emits a dialog; the login and cancel
     * handlers close it again.
     */
    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState: StateFlow<LoginDialogState> = mutableLoginDialogState.asStateFlow()

    /**
     * Property initializers run in declaration order before this block, so requestState and
     * uiStateFlow already exist when the first load event is sent. Passing false keeps the refresh
     * indicator off for this initial load.
     */
    init {
        viewModelScope.launch { updatePublisherEvent.emit(false) }
        observeBookWishAuthoriseEvents()
    }

    fun onLifeCycleEvent(event: LifecycleEvent) {
        // Events are emitted inside viewModelScope, so emission stops once the view model is
        // cleared.
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    fun observeRefresh(): Flow<Boolean> = isRefresh.observe()

    private fun observeBookWishAuthoriseEvents() {
        // Collects for the life of viewModelScope. Every value that passes flowOnLaunch is
        // replaced by a fresh book-wish login dialog, which overwrites the current dialog state.
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .map {
                    // A login from this dialog reports isFromPopUp = true to analytics.
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = { onLoginClick(true) },
                        onCancelClick = ::onCancelLoginClick,
                    )
                }
                .collect(mutableLoginDialogState::emit)
        }
    }

    /**
     * Two cover placeholders and one icon placeholder stand in for the carousels and the series
     * block. The title comes from the publisher model because no card is loaded yet.
     */
    private fun generateLoadingData(): ContentDataPublisher.LoadedData =
        ContentDataPublisher.LoadedData(
            id = publisherModel.id,
            title = publisherModel.name,
            result = listOf(listCoverPlaceholder, listCoverPlaceholder, listIconPlaceholder),
            isPlaceholder = true,
            onBackPressure = ::onBackPressed,
            status = UiState.Loading,
        )

    /**
     * Sections keep a fixed order: books, audiobooks, comics, podcasts, then series. listOfNotNull
     * drops any section that came back null or empty, so a card with only comics and series yields
     * a two-item result.
     */
    private fun generateLoadedData(
        card: PublisherCard,
        contentInStorage: Map<Int, WishState>,
    ): ContentDataPublisher.LoadedData =
        ContentDataPublisher.LoadedData(
            id = card.id,
            title = card.name,
            description = card.annotation,
            totalCount = card.totalContentCount,
            imageUrl = card.imageUrlModel.middle,
            result = listOfNotNull<CommonResult>(
                card.books.toCoverUi(contentInStorage, CategoryContentTypeCard.BOOK),
                card.audioBooks.toCoverUi(contentInStorage, CategoryContentTypeCard.AUDIO),
                card.comics.toCoverUi(contentInStorage, CategoryContentTypeCard.COMICS),
                card.podcasts.toCoverUi(contentInStorage, CategoryContentTypeCard.PODCASTS),
                card.sequences.toSeriesUi(),
            ),
            isPlaceholder = false,
            refresh = ::onRefresh,
            onBackPressure = ::onBackPressed,
            onClickShare = ::onClickShare,
            status = UiState.Result,
        )

    /**
     * Returns null when the section is absent or has no items, which removes it from the result
     * list. The header TextModel is computed once and shared by the header, the item-click
     * analytics and wish changes. Each item's wish state is looked up in the wish map by book id.
     */
    private fun SearchOutputModel<BaseBookItemCollection>?.toCoverUi(
        contentInStorage: Map<Int, WishState>,
        categoryContentTypeCard: CategoryContentTypeCard,
    ): ResultCoverUIEntity.Data? {
        val collection = this?.takeIf { it.items.isNotEmpty() } ?: return null
        val category = categoryContentTypeCard.toCategoryTypeCard()
        val title = category.toHeaderTextModel()
        // onClickAll receives the header string from the UI and passes on the section's
        // totalCount, so the full list gets the count the section reported.
        return ResultCoverUIEntity.Data(
            totalCount = collection.totalCount,
            list = collection.items.map { book ->
                book.toHorizontalCarouselUIEntity(
                    wishState = contentInStorage.containsWish(book.id),
                    onItemClick = { onItemClicked(title, book) },
                    onWishClick = { isWish -> onWishClick(book, isWish, title) },
                )
            },
            category = category,
            categoryContentType = categoryContentTypeCard,
            onClickAll = { header -> onCoverAllClick(header, category, collection.totalCount) },
            title = title.toUiText(),
        )
    }

    private fun SearchOutputModel<SearchSequenceModel>?.toSeriesUi(): ResultIconUIEntity.Data? {
        // Like the cover sections, an absent or empty series section yields null. Each series
        // opens its own screen by id and name, and the "all" action goes through onSeriesAllClick.
        val sequences = this?.takeIf { it.items.isNotEmpty() } ?: return null
        return ResultIconUIEntity.Data(
            category = CategoryTypeCard.SERIES,
            data = IconBlockResultData(
                iconBlockType = IconBlockType.SERIES,
                itemList = sequences.items.map { model ->
                    model.toUi(
                        description = if (model.booksCount > 0) {
                            // A series with 3 books gets the plural text for 3; a count of 0 or
                            // below gets an empty dynamic text instead.
                            UiText.PluralsText(
                                res = ru.telvolin.books.ui.R.plurals.ui_books_plural,
                                value = model.booksCount,
                            )
                        } else {
                            UiText.DynamicText("")
                        },
                        onClick = { outputPublishersCardApi.goToSeries(model.id, model.name) },
                    )
                },
                totalCount = sequences.totalCount,
                onAllClick = ::onSeriesAllClick,
            ),
        )
    }

    /**
     * Maps the section category to the cover style of the full list; BOOK and any category not
     * listed fall back to CoverType.BOOK.
     */
    private fun onCoverAllClick(title: String, category: CategoryTypeCard, totalCount: Int) {
        val coverType = when (category) {
            CategoryTypeCard.AUDIO -> CoverType.AUDIO
            CategoryTypeCard.COMICS -> CoverType.COMICS
            CategoryTypeCard.PODCASTS -> CoverType.PODCAST
            else -> CoverType.BOOK
        }
        // The full list's search is filtered only by this publisher's id.
        clewApi.forward(
            CoverSearchListScreen(
                CoverSearchListParams(
                    title = title,
                    coverType = coverType,
                    totalCount = totalCount,
                    searchParams = SearchBookInputModel(publisherIds = listOf(publisherModel.id)),
                )
            )
        )
    }

    private fun onSeriesAllClick(title: String) {
        // The count is read from the latest request state, not from the UI. If that state is not
        // Success, or the card has no sequences, 0 is passed.
        val totalCount = (requestState.value as? PersonRequestState.Success)?.data?.sequences?.totalCount ?: 0
        clewApi.forward(
            IconSearchListScreen(
                IconSearchListParams(
                    title = title,
                    iconBlockType = PublisherIconBlockType.SERIES,
                    totalCount = totalCount,
                    publisherId = publisherModel.id,
                )
            )
        )
    }

    private fun onItemClicked(collectionTitle: TextModel, book: BaseBookItemCollection) {
        // Analytics is reported before navigating, and isFilter keeps its default.
        analyticPublishersCardApi.onOpenContent(
            collectionTitle = collectionTitle,
            isAvailableForUser = book.isAvailableForUser(),
            content = book,
        )
        outputPublishersCardApi.goToContentCard(book)
    }

    private fun onWishClick(book: BaseBookItemCollection, isWish: Boolean, collectionTitle: TextModel) {
        // The service owns the change; the screen updates only when its wish map emits again into
        // uiStateFlow.
        bookWishService.changeState(book, isWish, collectionTitle)
    }

    private fun onRefresh() {
        // true marks this as a pull-to-refresh, so requestState raises the refresh indicator.
        viewModelScope.launch { updatePublisherEvent.emit(true) }
    }

    private fun onClickRepeat() {
        // A retry from the error screen reloads without the refresh indicator.
        viewModelScope.launch { updatePublisherEvent.emit(false) }
    }

    private fun onClickShare() {
        // Launched in a coroutine because navigateToSharePublishers is a suspend function.
        viewModelScope.launch {
            outputPublishersCardApi.navigateToSharePublishers(publisherModel.id, publisherModel.name)
        }
    }

    private fun onReadOfflineClick() {
        outputPublishersCardApi.goToOfflineList()
    }

    private fun onBackPressed() {
        clewApi.back()
    }

    private fun onLoginClick(isFromPopUp: Boolean) {
        // Closing the dialog, analytics and navigation run in one coroutine, in that order.
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticPublishersCardApi.onLoginButtonClick(isFromPopUp)
            outputPublishersCardApi.navigateToLogin()
        }
    }

    private fun onCancelLoginClick() {
        viewModelScope.launch { mutableLoginDialogState.close() }
    }

    /**
     * Creates the view model for one publisher; PublishersCardComponent exposes an instance.
     */
    interface Factory {
        fun create(publisherModel: BasePublisherModel): PublishersCardViewModel
    }
}

/**
 * Unwraps the ServerData envelope of a successful response so the rest of the view model works
 * with PublisherCard. Error passes through unchanged and Loading stays Loading.
 */
private fun PersonRequestState<ServerData<PublisherCard>>.toCardState(): PersonRequestState<PublisherCard> =
    when (this) {
        is PersonRequestState.Success -> PersonRequestState.Success(data.data)
        is PersonRequestState.Error -> this
        PersonRequestState.Loading -> PersonRequestState.Loading
    }

/**
 * A card with no content in any section is shown as the empty screen.
 */
private fun PublisherCard.isEmpty(): Boolean =
    books?.items.isNullOrEmpty() &&
        audioBooks?.items.isNullOrEmpty() &&
        comics?.items.isNullOrEmpty() &&
        podcasts?.items.isNullOrEmpty() &&
        sequences?.items.isNullOrEmpty()

/**
 * A one-to-one mapping. The when has no else branch, so adding a CategoryContentTypeCard value
 * fails compilation until it is mapped here.
 */
private fun CategoryContentTypeCard.toCategoryTypeCard(): CategoryTypeCard =
    when (this) {
        CategoryContentTypeCard.BOOK -> CategoryTypeCard.BOOK
        CategoryContentTypeCard.AUDIO -> CategoryTypeCard.AUDIO
        CategoryContentTypeCard.COMICS -> CategoryTypeCard.COMICS
        CategoryContentTypeCard.PODCASTS -> CategoryTypeCard.PODCASTS
        CategoryContentTypeCard.HOST_PODCASTS -> CategoryTypeCard.HOST_PODCASTS
        CategoryContentTypeCard.TRANSLATORS -> CategoryTypeCard.TRANSLATORS
        CategoryContentTypeCard.TRANSLATORS_AUDIO -> CategoryTypeCard.TRANSLATORS_AUDIO
        CategoryContentTypeCard.PERFORMER -> CategoryTypeCard.PERFORMER
    }
