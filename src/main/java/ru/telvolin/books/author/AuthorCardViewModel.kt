/*
 * Loads one person's card and turns it into screen state. It also routes the screen's clicks to
 * navigation, analytics and the wish services. Each Boolean sent to updateAuthorEvent starts a new
 * request in requestState, which emits Loading and then Success or Error. uiStateFlow combines
 * that state with the book and author wish maps to build ContentDataAuthor: error, loading
 * placeholders, loaded blocks or an empty screen. isRefresh drives the pull-to-refresh indicator
 * around a refresh request. mutableLoginDialogState is shared by both wish-authorisation
 * collectors, which show a login dialog in it, and by the login and cancel handlers, which close
 * it.
 */
package ru.telvolin.books.author

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.author.compose.UiState
import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi
import ru.telvolin.books.author.di.api.InputAuthorCardApi
import ru.telvolin.books.author.di.api.OutputAuthorCardApi
import ru.telvolin.books.author.entity.ContentDataAuthor
import ru.telvolin.books.author.entity.CoverSearchListParams
import ru.telvolin.books.author.entity.IconSearchListParams
import ru.telvolin.books.author.list.AuthorIconBlockType
import ru.telvolin.books.author.list.CoverSearchListScreen
import ru.telvolin.books.author.list.IconSearchListScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.lifecycle.BaseLifecycleProviderImpl
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycleLaunch
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.mappersui.mappers.toUiText
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.card.CategoryContentTypeCard
import ru.telvolin.books.ui.compose.entity.card.CategoryTypeCard
import ru.telvolin.books.ui.compose.entity.card.ResultCoverUIEntity
import ru.telvolin.books.ui.compose.entity.card.ResultIconUIEntity
import ru.telvolin.books.ui.compose.entity.card.toIconCategory
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.IconBlockResultData
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.R
import ru.telvolin.books.response.Response

/**
 * The constructor's default lifecycleProvider both receives screen lifecycle events through
 * onLifecycleEvent and backs the delegated RepeatOnLifecycleProvider, which is what
 * repeatOnLifecycleLaunch runs through.
 */
internal class AuthorCardViewModel @JvmOverloads constructor(
    val basePerson: BasePersonModel,
    internal val inputAuthorCardApi: InputAuthorCardApi,
    private val outputAuthorCardApi: OutputAuthorCardApi,
    private val analyticsAuthorCardApi: AnalyticsAuthorCardApi,
    private val clew: ComposeClew,
    private val bookWishService: BookWishService,
    private val authorWishService: AuthorWishService,
    private val lifecycleProvider: BaseLifecycleProviderImpl = BaseLifecycleProviderImpl(),
) : ViewModel(), RepeatOnLifecycleProvider by lifecycleProvider {

    /**
     * Set to true when a refresh request starts and to false once that request's Success or Error
     * arrives. Read from outside through observeRefresh.
     */
    private val isRefresh: KotlinFlow<Boolean> = flow(FlowType.LISTENER)

    // true for a refresh, false for a plain load
    private val updateAuthorEvent: KotlinFlow<Boolean> = flow(FlowType.EVENT)

    /**
     * Lazily means the request chain starts only on its first collector, which is uiStateFlow's
     * Eagerly stateIn, so in practice it starts with the view model. flatMapLatest cancels a
     * request still in flight when a new event arrives, so only the latest response is kept.
     * Example refresh: event true, isRefresh true, Loading, Success, isRefresh false.
     */
    private val requestState: StateFlow<AuthorRequestState<PersonCard>> = updateAuthorEvent.observe()
        .onEach { if (it) isRefresh.emit(true) }
        .flatMapLatest {
            // The server response is unwrapped from ServerData by toPersonCard before
            // authorRequestFlow wraps it into a request state.
            authorRequestFlow { inputAuthorCardApi.getPerson(basePerson.id).toPersonCard() }
        }.onEach {
            // Loading is skipped so the indicator stays on for the whole request. A plain load
            // also emits false here, which leaves the indicator off.
            if (it !is AuthorRequestState.Loading) isRefresh.emit(false)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, AuthorRequestState.Loading)

    /**
     * combine rebuilds the screen whenever any source emits, so toggling a book or author wish
     * updates the hearts without a new network request. Until the first combined value, the
     * loading placeholders are shown.
     */
    val uiStateFlow: StateFlow<ContentDataAuthor> = combine(
        requestState,
        bookWishService.observeBooksWishState(),
        authorWishService.observeAuthorsWishState()
    ) { loadState: AuthorRequestState<PersonCard>, contentInStorage: Map<Int, WishState>, authorsInStorage ->
        when (loadState) {
            is AuthorRequestState.Error -> {
                // The throwable-like error is mapped to a network error type that the error screen
                // uses to pick its look.
                val type = loadState.error.toErrorType()
                ContentDataAuthor.ErrorData(
                    networkErrorType = type,
                    onClickRepeat = ::onClickRepeat,
                    onReadOfflineClick = ::onReadOfflineClick,
                    onBackPressed = ::onBackPressed,
                    status = UiState.Error
                )
            }
            is AuthorRequestState.Loading -> generateAuthorLoadingData()
            is AuthorRequestState.Success -> {
                // A successful response whose lists are all null or empty counts as no content.
                val personCard = loadState.data.takeIf { !it.isEmpty() }
                // In the empty case the title comes from basePerson, the model passed in, because
                // there is no loaded card to take a name from.
                personCard?.let {
                    generateAuthorLoadedData(
                        it,
                        contentInStorage,
                        authorsInStorage
                    )
                } ?: ContentDataAuthor.EmptyData(
                    title = basePerson.name,
                    onBackPressed = ::onBackPressed,
                    status = UiState.Empty
                )
            }
        }

    }.stateIn(viewModelScope, SharingStarted.Eagerly, generateAuthorLoadingData())

    /**
     * Written by both authorisation collectors and closed by goToLogin and onCancelLogin. Only the
     * read-only view below is meant for observers.
     */
    internal val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    /**
     * The first load is launched before the two authorisation collectors are registered.
     */
    init {
        viewModelScope.launch { requestData() }
        observeAuthorWishAuthoriseEvents()
        observeBookWishAuthoriseEvents()
    }

    /**
     * Forwards screen lifecycle events into lifecycleProvider so that repeatOnLifecycleLaunch
     * blocks can react to them.
     */
    fun onLifecycleEvent(event: ViewModelScreenLifeCycleEvent) {
        viewModelScope.launch {
            lifecycleProvider.emit(event)
        }
    }

    /**
     * Shows the book-wish login dialog whenever the book wish service reports that authorisation
     * is needed. Its login button reports isAddToFavorites false.
     */
    private fun observeBookWishAuthoriseEvents() =
        repeatOnLifecycleLaunch {
            bookWishService.observeAuthorizationEvent()
                .collect {
                    mutableLoginDialogState.emit(
                        LoginDialogState.createBookWishAuthoriseDialog(
                            onLoginClick = { goToLogin(isFromPopUp = true, isAddToFavorites = false) },
                            onCancelClick = ::onCancelLogin,
                        )
                    )
                }
        }

    /**
     * Same as the book variant, but for the author wish service, and its login button reports
     * isAddToFavorites true.
     */
    private fun observeAuthorWishAuthoriseEvents() =
        repeatOnLifecycleLaunch {
            authorWishService.observeAuthorizationEvent()
                .collect {
                    mutableLoginDialogState.emit(
                        LoginDialogState.createAuthorWishAuthoriseDialog(
                            onLoginClick = { goToLogin(isFromPopUp = true, isAddToFavorites = true) },
                            onCancelClick = ::onCancelLogin,
                        )
                    )
                }
        }

    /**
     * Sends false, so the refresh indicator is not touched on the first load.
     */
    private suspend fun requestData() {
        updateAuthorEvent.emit(false)
    }

    /**
     * Sends true, which turns on isRefresh before the request starts.
     */
    internal fun onRefresh() {
        viewModelScope.launch { updateAuthorEvent.emit(true) }
    }

    /**
     * Used both as the initial screen and for every Loading state, including a refresh. It shows
     * three cover-carousel placeholders followed by two icon-block placeholders.
     */
    private fun generateAuthorLoadingData(): ContentDataAuthor.LoadedData {
        return ContentDataAuthor.LoadedData(
            isPlaceHolder = true,
            result = listOf(
                ResultCoverUIEntity.Placeholder,
                ResultCoverUIEntity.Placeholder,
                ResultCoverUIEntity.Placeholder,
                ResultIconUIEntity.Placeholder,
                ResultIconUIEntity.Placeholder,
            ),
            onBackPressed = ::onBackPressed,
            status = UiState.Loading
        )
    }

    /**
     * Builds the loaded screen from the card, with the book wish map marking each carousel item
     * and the author wish map giving the author's favourite state.
     */
    private fun generateAuthorLoadedData(
        personCard: PersonCard,
        contentInStorage: Map<Int, WishState>,
        authorsInStorage: Map<Int, WishState>
    ): ContentDataAuthor.LoadedData {

        // listOfNotNull drops every block whose source list is null. The order is eight cover
        // carousels, then series, genres and publishers. A non-null but empty collection still
        // produces a block with an empty list.
        return ContentDataAuthor.LoadedData(
            id = basePerson.id,
            name = personCard.name,
            totalCount = personCard.totalContentCount,
            roles = personCard.roles,
            description = personCard.annotation,
            isPlaceHolder = false,
            imageUrl = personCard.imageUrlModel.middle,
            result = listOfNotNull(
                personCard.toUi(contentInStorage, CategoryContentTypeCard.BOOK, PersonCard::authorBooks),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.AUDIO,
                    PersonCard::authorAudioBooks
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.COMICS,
                    PersonCard::authorComics
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.TRANSLATORS,
                    PersonCard::translatorBooks
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.TRANSLATORS_AUDIO,
                    PersonCard::translatorAudioBooks
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.PERFORMER,
                    PersonCard::readerAudioBooks,
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.PODCASTS,
                    PersonCard::authorPodcasts,
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.HOST_PODCASTS,
                    PersonCard::hostPodcasts,
                ),
                personCard.toSeriesUi(),
                personCard.toGenreUi(),
                personCard.toPublisherUi(),
            ),
            favouriteState = authorsInStorage.containsWish(basePerson.id),
            onAuthorFavoriteStateClick = ::onAuthorFavoriteStateClick,
            onClickShare = ::onClickShare,
            onReadOfflineClick = ::onReadOfflineClick,
            onRefresh = ::onRefresh,
            onClickRepeat = ::onClickRepeat,
            onBackPressed = ::onBackPressed,
            status = UiState.Result,
        )
    }

    /**
     * Opens the full list for one block. Cover categories open a cover search filtered by the
     * person's role. Genres, publishers and series open an icon list for this person. Any other
     * category does nothing.
     */
    private fun onClickAllContent(
        title: String,
        categoryTypeCard: CategoryTypeCard,
        totalCount: Int
    ) {
        // The role filter differs per branch: authorIds for books, audio, comics and podcasts;
        // readerIds for performer; translatorIds for both translator blocks; and hostIds for host
        // podcasts.
        when (categoryTypeCard) {
            CategoryTypeCard.BOOK -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.BOOK,
                searchParams = SearchBookInputModel(authorIds = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.AUDIO -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.AUDIO,
                searchParams = SearchBookInputModel(authorIds = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.PERFORMER -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.AUDIO,
                searchParams = SearchBookInputModel(readerIds = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.GENRES -> onIconBlockTypeAllClick(
                title = title,
                iconBlockType = AuthorIconBlockType.GENRE,
                totalCount = totalCount,
                presonId = basePerson.id
            )
            CategoryTypeCard.PUBLISHER -> onIconBlockTypeAllClick(
                title = title,
                iconBlockType = AuthorIconBlockType.PUBLISHER,
                totalCount = totalCount,
                presonId = basePerson.id
            )
            CategoryTypeCard.SERIES -> onIconBlockTypeAllClick(
                title = title,
                iconBlockType = AuthorIconBlockType.SERIES,
                totalCount = totalCount,
                presonId = basePerson.id
            )
            CategoryTypeCard.TRANSLATORS -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.BOOK,
                searchParams = SearchBookInputModel(
                    translatorIds = mutableListOf(basePerson.id)
                ),
                totalCount = totalCount
            )
            CategoryTypeCard.TRANSLATORS_AUDIO -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.AUDIO,
                searchParams = SearchBookInputModel(translatorIds = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.COMICS -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.COMICS,
                searchParams = SearchBookInputModel(authorIds = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.PODCASTS -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.PODCAST,
                searchParams = SearchBookInputModel(authorIds = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            // Host podcasts also restrict the content type to podcast episodes, unlike the author
            // podcasts branch.
            CategoryTypeCard.HOST_PODCASTS -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.PODCAST,
                searchParams = SearchBookInputModel(
                    hostIds = mutableListOf(basePerson.id),
                    contentTypeIds = listOf(ContentType.PODCAST_EPISODE.id)
                ),
                totalCount = totalCount
            )
            else -> Unit
        }

    }

    /**
     * Packs the block title, cover type, total count and search filter into screen params and
     * pushes the screen onto clew.
     */
    private fun onCoverBlockTypeAllClick(
        title: String,
        coverBlockType: CoverType,
        searchParams: SearchBookInputModel,
        totalCount: Int
    ) {
        clew.forward(
            CoverSearchListScreen(
                coverSearchListParams = CoverSearchListParams(
                    title = title,
                    coverType = coverBlockType,
                    totalCount = totalCount,
                    searchParams = searchParams
                )
            )
        )
    }

    /**
     * Pushes the icon list screen for the given block type, passing the person id instead of a
     * search filter.
     */
    private fun onIconBlockTypeAllClick(
        title: String,
        iconBlockType: AuthorIconBlockType,
        totalCount: Int,
        presonId: Int,
    ) {
        clew.forward(
            IconSearchListScreen(
                iconSearchListParams = IconSearchListParams(
                    title = title,
                    iconBlockType = iconBlockType,
                    totalCount = totalCount,
                    personId = presonId,
                )
            )
        )
    }

    /**
     * Navigation to a publisher takes only its id and name from the model.
     */
    private fun onPublisherClick(baseProductLogoModel: BasePublisherModel) {
        outputAuthorCardApi.goToPublisher(
            id = baseProductLogoModel.id,
            title = baseProductLogoModel.name,
        )
    }

    /**
     * Opens the series by id and name.
     */
    private fun onSeriesCLicked(model: SearchSequenceModel) {
        outputAuthorCardApi.goToSeries(model.id, model.name)
    }

    /**
     * Opens content filtered by the clicked genre's id and name.
     */
    private fun onGenreClick(genreModel: BaseGenreModel) {
        outputAuthorCardApi.goToContentByGenre(genreModel.id, genreModel.name)
    }

    /**
     * The open event is logged with the block title and availability before navigation, so
     * analytics records the click even though the screen changes right after.
     */
    private fun onItemClicked(collectionTitle: TextModel, book: BaseBookItemCollection) {
        analyticsAuthorCardApi.onOpenContent(
            collectionTitle = collectionTitle,
            isAvailableForUser = book.isAvailableForUser(),
            content = book,
        )
        outputAuthorCardApi.goToContentCard(book)
    }

    /**
     * Roles are taken from the current request state; when dataIfSuccess yields null, orEmpty
     * passes an empty list.
     */
    internal fun onClickShare() {
        viewModelScope.launch {
            outputAuthorCardApi.navigateToShareAuthor(
                basePerson,
                requestState.value.dataIfSuccess?.roles.orEmpty()
            )
        }
    }

    /**
     * Retries as a plain load (false), so the refresh indicator stays off and only the loading
     * placeholders show.
     */
    internal fun onClickRepeat() {
        viewModelScope.launch { updateAuthorEvent.emit(false) }
    }

    internal fun onReadOfflineClick() {
        outputAuthorCardApi.goToOfflineList()
    }

    /**
     * The block title travels with the wish change so the wish service gets the collection the
     * item was clicked in.
     */
    private fun onWishClick(
        book: BaseBookItemCollection,
        isWish: Boolean,
        feedCollectionTitle: TextModel
    ) {
        viewModelScope.launch {
            bookWishService.changeState(book, isWish, feedCollectionTitle)
        }
    }

    /**
     * Toggles the author's favourite state. The current value is read from authorWishService
     * inside the coroutine and its negation is sent, not the value shown on screen.
     */
    internal fun onAuthorFavoriteStateClick() {
        viewModelScope.launch {
            authorWishService.changeState(
                basePerson,
                authorWishService.isAuthorWish(basePerson.id).not()
            )
        }
    }

    /**
     * The dialog is closed first, then the click is logged, then the login screen is opened.
     */
    fun goToLogin(isFromPopUp: Boolean, isAddToFavorites: Boolean) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticsAuthorCardApi.onLoginButtonClick(isFromPopUp, isAddToFavorites)
            outputAuthorCardApi.navigateToLogin()
        }
    }

    internal fun onBackPressed() {
        clew.back()
    }

    /**
     * Closes the dialog before telling the input API that login was cancelled.
     */
    internal fun onCancelLogin() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            inputAuthorCardApi.cancelLogin()
        }
    }

    /**
     * Collectors get true while a refresh request is running and false when it finishes.
     */
    fun observeRefresh(): Flow<Boolean> {
        return isRefresh.observe()
    }

    /**
     * Returns null when the card has no sequences or when SERIES has no icon category, so
     * listOfNotNull drops the block.
     */
    private fun PersonCard.toSeriesUi(): ResultIconUIEntity.Data? {
        val model = sequences ?: return null
        val card = CategoryTypeCard.SERIES
        // The map lambda's model shadows the outer one and is the single series item. onAllClick
        // below still uses the outer collection's totalCount.
        val data = IconBlockResultData(
            iconBlockType = card.toIconCategory() ?: return null,
            itemList =
            model.items.map { model ->
                model.toUi(
                    description = if (model.booksCount > 0) {
                        // For a series with, say, 3 books, the description is the plural resource
                        // formatted with 3.
                        UiText.PluralsText(
                            res = ru.telvolin.books.ui.R.plurals.ui_books_plural,
                            value = model.booksCount
                        )
                    } else {
                        // A series with 0 books gets an empty text instead of a count.
                        UiText.DynamicText("")
                    }
                ) {
                    onSeriesCLicked(model)
                }
            },
            totalCount = model.totalCount,
            onAllClick = { title -> onClickAllContent(title, card, model.totalCount) }
        )

        return ResultIconUIEntity.Data(
            category = card,
            data = data
        )
    }

    /**
     * Same pattern as toSeriesUi for genres: null when the genres list or its icon category is
     * missing, and each item opens content for that genre.
     */
    private fun PersonCard.toGenreUi(): ResultIconUIEntity.Data? {
        val model = genres ?: return null
        val card = CategoryTypeCard.GENRES
        val data = IconBlockResultData(
            iconBlockType = card.toIconCategory() ?: return null,
            itemList =
                model.items.map { it.toUi {
                    onGenreClick(it)
                } },
            totalCount = model.totalCount,
            onAllClick = { title -> onClickAllContent(title, card, model.totalCount) }
        )

        return ResultIconUIEntity.Data(
            category = card,
            data = data
        )
    }

    /**
     * Same pattern for publishers: null when the publishers list or its icon category is missing,
     * and each item opens that publisher.
     */
    private fun PersonCard.toPublisherUi(): ResultIconUIEntity.Data? {
        val model = publishers ?: return null
        val card = CategoryTypeCard.PUBLISHER
        val data = IconBlockResultData(
            iconBlockType = card.toIconCategory() ?: return null,
            itemList =
            model.items.map { it.toUi {
                onPublisherClick(it)
            } },
            totalCount = model.totalCount,
            onAllClick = { title -> onClickAllContent(title, card, model.totalCount) }
        )

        return ResultIconUIEntity.Data(
            category = card,
            data = data
        )
    }

    /**
     * function picks which collection of the card to show. A null collection returns null and
     * drops the block. The title built once here is shared by the header, the analytics call and
     * the wish call.
     */
    private fun PersonCard.toUi(
        contentInStorage: Map<Int, WishState>,
        categoryContentTypeCard: CategoryContentTypeCard,
        function: PersonCard.() -> SearchOutputModel<BaseBookItemCollection>?
    ): ResultCoverUIEntity.Data? {

        val bookCollection = function() ?: return null
        // The header text comes from the matching CategoryTypeCard, so the cover and icon blocks
        // share one title table.
        val title = categoryContentTypeCard.toCategoryTypeCard().toHeaderTextModel()
        return ResultCoverUIEntity.Data(
            categoryContentType = categoryContentTypeCard,
            totalCount = bookCollection.totalCount,
            title = title.toUiText(),
            category = categoryContentTypeCard.toCategoryTypeCard(),
            list = bookCollection.items.map { book ->
                book.toHorizontalCarouselUIEntity(
                    contentInStorage.containsWish(book.id),
                    { onItemClicked(title, book) },
                    { isWish -> onWishClick(book, isWish, title) },
                )
            },
            onClickAll = {
                onClickAllContent(it, categoryContentTypeCard.toCategoryTypeCard(), bookCollection.totalCount)
            }

        )
    }

    /**
     * The when has no else branch, so it must cover every CategoryContentTypeCard value. A new
     * value will not compile until it is mapped here.
     */
    private fun CategoryContentTypeCard.toCategoryTypeCard(): CategoryTypeCard {
        return when (this) {
            CategoryContentTypeCard.BOOK -> CategoryTypeCard.BOOK
            CategoryContentTypeCard.AUDIO -> CategoryTypeCard.AUDIO
            CategoryContentTypeCard.TRANSLATORS -> CategoryTypeCard.TRANSLATORS
            CategoryContentTypeCard.TRANSLATORS_AUDIO -> CategoryTypeCard.TRANSLATORS_AUDIO
            CategoryContentTypeCard.PERFORMER -> CategoryTypeCard.PERFORMER
            CategoryContentTypeCard.COMICS -> CategoryTypeCard.COMICS
            CategoryContentTypeCard.PODCASTS -> CategoryTypeCard.PODCASTS
            CategoryContentTypeCard.HOST_PODCASTS -> CategoryTypeCard.HOST_PODCASTS
        }
    }

    companion object

    /**
     * Creates the view model for one person.
     */
    internal interface Factory {

        fun create(
            basePerson: BasePersonModel
        ): AuthorCardViewModel
    }
}

/**
 * Each collection runs getData once and emits Loading followed by exactly one Success or Error. An
 * exception thrown by getData is not caught here and ends the flow.
 */
internal fun <T> authorRequestFlow(getData: suspend () -> Response<T>): Flow<AuthorRequestState<T>> = flow {
    emit(AuthorRequestState.Loading)

    when (val response = getData()) {
        is Response.Success -> emit(AuthorRequestState.Success(response.data))
        is Response.Error -> emit(AuthorRequestState.Error(response.error))
    }
}
/**
 * Возвращает TRUE если все списки в PersonCard пусты
 */
internal fun PersonCard.isEmpty(): Boolean {
    // A null collection and an empty items list count the same. A card with one genre and nothing
    // else is not empty, so it is shown with only the genre block.
    return this.authorBooks?.items.isNullOrEmpty()
        && this.authorAudioBooks?.items.isNullOrEmpty()
        && this.authorComics?.items.isNullOrEmpty()
        && this.authorPodcasts?.items.isNullOrEmpty()
        && this.hostPodcasts?.items.isNullOrEmpty()
        && this.readerAudioBooks?.items.isNullOrEmpty()
        && this.translatorBooks?.items.isNullOrEmpty()
        && this.translatorAudioBooks?.items.isNullOrEmpty()
        && this.genres?.items.isNullOrEmpty()
        && this.sequences?.items.isNullOrEmpty()
        && this.publishers?.items.isNullOrEmpty()
}
/**
 * Возвращает текстовое представление для заголовка списка карточек
 */
fun CategoryTypeCard.toHeaderTextModel(): TextModel {
    // Every category maps to its own string resource, and the when has no else, so a new category
    // must be added here.
    val titleRes = when (this) {
        CategoryTypeCard.BOOK -> R.string.author_card_authors_books
        CategoryTypeCard.AUDIO -> R.string.author_card_authors_audiobooks
        CategoryTypeCard.COMICS -> R.string.author_card_authors_comics
        CategoryTypeCard.PERFORMER -> R.string.author_card_author_performer
        CategoryTypeCard.SERIES -> R.string.author_card_series
        CategoryTypeCard.GENRES -> R.string.author_card_genres
        CategoryTypeCard.PUBLISHER -> R.string.author_card_publishers
        CategoryTypeCard.TRANSLATORS -> R.string.author_card_translators
        CategoryTypeCard.TRANSLATORS_AUDIO -> R.string.author_card_audio_translators
        CategoryTypeCard.PODCASTS -> R.string.author_card_authors_podcasts
        CategoryTypeCard.HOST_PODCASTS -> R.string.author_card_host_podcasts
    }

    return TextModel.ResourceText(titleRes)
}

/**
 * Keeps the error as is and, on success, replaces the ServerData wrapper with the card it holds.
 */
private fun Response<ServerData<PersonCard>>.toPersonCard(): Response<PersonCard> =
    when (this) {
        is Response.Success -> Response.Success(data.data)
        is Response.Error -> Response.Error(error)
    }
