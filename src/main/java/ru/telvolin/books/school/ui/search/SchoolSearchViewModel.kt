/*
 * Runs a school-book search screen: the view watches state flows turned into LiveData, and calls
 * the public handlers as the user types, submits, cancels or taps results. Typing stores the query
 * and shows or hides suggestions. Submitting a valid query hides the keyboard and calls
 * initSearchRequest, which clears the section and error flags, shows loading, calls the search
 * API, and then sets the empty flag, the error flag, or the section visibility plus the result.
 * searchParams is the shared state: the text, search and cancel handlers write its query, and the
 * search and whole-collection handlers read it.
 */
package ru.telvolin.books.school.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolSearchRequest
import ru.telvolin.books.entity.pojo.school.SchoolSearchResult
import ru.telvolin.books.entity.pojo.school.SearchBookCollection
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.entity.pojo.school.ToolbarParam
import ru.telvolin.books.entity.pojo.search.AllSearchParams
import ru.telvolin.books.entity.pojo.search.SearchSort
import ru.telvolin.books.response.onResultSuspend
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.school.di.api.AnalyticSchoolApi
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back
import ru.telvolin.clew.modo.forward

class SchoolSearchViewModel(
    private val inputSchoolApi: InputSchoolApi,
    private val analyticSchoolApi: AnalyticSchoolApi,
    private val clew: Clew,
) : ViewModel() {

    /**
     * Holds the current query. Sort and count are set here and set again on cancel, but the code
     * below sends only the query in each request.
     */
    private var searchParams: AllSearchParams = AllSearchParams(
        sort = SearchSort.DEFAULT,
        count = 15
    )

    val image: LoadBookImage get() = inputSchoolApi.loadImage

    /**
     * Each flow with replay = 1 hands its latest value to a view that subscribes again.
     * DROP_OLDEST means emit never suspends here.
     */
    private val keyboardVisibilityObserver: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Unlike the others, this flow is turned into LiveData without asSharedFlow. Each call builds
     * a new LiveData.
     */
    fun getKeyboardVisibilityObserver(): LiveData<Boolean> = keyboardVisibilityObserver.asLiveData()

    private val loadingVisibilityObserver: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getLoadingVisibilityObserver(): LiveData<Boolean> = loadingVisibilityObserver.asSharedFlow().asLiveData()

    private val contentErrorVisibilityObserver: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getContentErrorVisibilityObserver(): LiveData<Boolean> =
        contentErrorVisibilityObserver.asSharedFlow().asLiveData()

    private val emptyResultObserver: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getEmptyResultObserver(): LiveData<Boolean> = emptyResultObserver.asSharedFlow().asLiveData()

    private val authorVisibilityObserver: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getAuthorVisibilityObserver(): LiveData<Boolean> = authorVisibilityObserver.asSharedFlow().asLiveData()

    private val booksVisibilityObserver: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getBooksVisibilityObserver(): LiveData<Boolean> = booksVisibilityObserver.asSharedFlow().asLiveData()

    private val subjectVisibilityObserver: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getSubjectVisibilityObserver(): LiveData<Boolean> = subjectVisibilityObserver.asSharedFlow().asLiveData()

    private val allResultObserver: MutableSharedFlow<SchoolSearchResult> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getAllResultObserver(): LiveData<SchoolSearchResult> = allResultObserver.asSharedFlow().asLiveData()

    private val hideKeyboardEvent: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getHideKeyboardEventObserver(): LiveData<Boolean> = hideKeyboardEvent.asSharedFlow().asLiveData()

    private val showQueryNotificationEvent: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getShowQueryNotificationEventObserver(): LiveData<Boolean> =
        showQueryNotificationEvent.asSharedFlow().asLiveData()

    /**
     * With replay = 0 and one extra buffer slot, suggestions reach only a current collector, so an
     * old pair is not replayed. The pair is (show, query), with an empty query when hiding.
     */
    private val showSearchSuggestions: MutableSharedFlow<Pair<Boolean, String>> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getShowSearchSuggestionsObserver(): LiveData<Pair<Boolean, String>> =
        showSearchSuggestions.asSharedFlow().asLiveData()

    private val changeSearchFocus: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getChangeSearchFocusObserver(): LiveData<Boolean> = changeSearchFocus.asSharedFlow().asLiveData()

    /**
     * Set up the same one-shot way: the author list is emitted only when a result holds more than
     * one author and the user opens them.
     */
    private val authorObserver: MutableSharedFlow<List<Author>> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun getAuthorObserver(): LiveData<List<Author>> = authorObserver.asLiveData()

    /**
     * Asks for the keyboard as soon as the ViewModel is created, so the search field is ready for
     * input.
     */
    init {
        viewModelScope.launch {
            keyboardVisibilityObserver.emit(true)
        }
    }

    /**
     * Resets focus, keyboard, suggestions, params and the error flag, then goes back. The call to
     * clew.back() is made outside the launched coroutine.
     */
    fun onCancelClick() {
        viewModelScope.launch {
            changeSearchFocus.emit(false)
            hideKeyboardEvent.emit(true)
            showSearchSuggestions.emit(Pair(false, ""))
            // Sets the initial sort and count again. Every other field takes the AllSearchParams
            // defaults.
            searchParams = AllSearchParams()
                .copy(
                    sort = SearchSort.DEFAULT,
                    count = 15
                )
            contentErrorVisibilityObserver.emit(false)
        }
        clew.back()
    }

    fun onSearchTextChanged(searchQuery: String) {
        viewModelScope.launch {
            // Ignores repeated calls with unchanged text. This handler never starts a search
            // itself.
            if (searchParams.query == searchQuery) return@launch
            searchParams = searchParams.copy(
                query = searchQuery
            )

            // Suggestions show only for queries that isQueryValid accepts. Otherwise a hide pair
            // is sent.
            if (isQueryValid(searchQuery)) {
                showSearchSuggestions.emit(Pair(true, searchQuery))
            } else {
                showSearchSuggestions.emit(Pair(false, ""))
            }
        }
    }

    /**
     * Starts its own coroutine even when called from one. Every section flag and the error flag
     * are cleared before loading shows, so a new search never shows sections left from the last
     * one.
     */
    private fun initSearchRequest() {
        viewModelScope.launch {
            authorVisibilityObserver.emit(false)
            booksVisibilityObserver.emit(false)
            subjectVisibilityObserver.emit(false)
            // tryEmit always succeeds here, because a replay buffer of 1 with DROP_OLDEST accepts
            // every value.
            emptyResultObserver.tryEmit(false)
            contentErrorVisibilityObserver.emit(false)
            loadingVisibilityObserver.emit(true)

            // Sends only the query from searchParams. On a retry this is whatever typing last
            // stored, which can differ from the last submitted query.
            inputSchoolApi.schoolSearch(
                schoolSearchRequest = SchoolSearchRequest(query = searchParams.query)
            ).onResultSuspend(
                onSuccess = { loadSchoolSearchResult ->
                    if (loadSchoolSearchResult.books.isEmpty() &&
                        loadSchoolSearchResult.authors.isEmpty() &&
                        loadSchoolSearchResult.subjects.isEmpty()
                    ) {
                        emptyResultObserver.tryEmit(true)
                    } else {
                        // The visibility flags are emitted before the result itself.
                        setupResultVisibility(loadSchoolSearchResult)
                        allResultObserver.emit(value = loadSchoolSearchResult)
                    }
                    analyticSchoolApi.onSearchSuccess(
                        resultSize = loadSchoolSearchResult.books.size +
                            loadSchoolSearchResult.authors.size +
                            loadSchoolSearchResult.subjects.size,
                        searchQuarry = searchParams.query
                    )
                },
                onError = {
                    contentErrorVisibilityObserver.emit(true)
                },
            )
            // Loading is hidden once onResultSuspend returns, after either branch.
            loadingVisibilityObserver.emit(false)
        }
    }

    /**
     * Suggestions are hidden even for a rejected query. A query that is too short only fires the
     * notification event, and searchParams keeps its old query.
     */
    fun onSearchClick(searchQuery: String) {
        viewModelScope.launch {
            showSearchSuggestions.emit(Pair(false, ""))

            if (!isQueryValid(searchQuery)) {
                showQueryNotificationEvent.emit(true)
                return@launch
            }

            hideKeyboardEvent.emit(true)

            // Stored before initSearchRequest, which reads the query from searchParams and not
            // from this argument.
            searchParams = searchParams.copy(
                query = searchQuery
            )

            initSearchRequest()
        }
    }

    /**
     * Reads the latest replayed result. replayCache.last() throws when nothing has been emitted,
     * so a non-empty search must come first. More than one author goes to authorObserver, exactly
     * one opens that author at once, and none does nothing.
     */
    fun onAuthorsClick() {
        viewModelScope.launch {
            val authors = allResultObserver.replayCache.last().authors
            if (authors.size > 1) {
                authorObserver.emit(authors)
            } else if (authors.size == 1) {
                onAuthorClick(authors.first())
            }
        }
    }

    /**
     * Opens a book list filtered by this author's id. The toolbar gets a fixed title with the
     * author's name, and fromData is a prefix plus the name.
     */
    fun onAuthorClick(author: Author) {
        clew.forward(
            SchoolScreens.SchoolBookList(
                SearchBookCollection(
                    searchRequest = SchoolSearchRequest(authorIds = listOf(element = author.id)),
                    toolbarData = ToolbarParam(title = "Авторы", subtitle = author.name),
                    fromData = "search_author_" + author.name
                )
            )
        )
    }

    /**
     * Works like onAuthorClick, but filters by subject id.
     */
    fun onSubjectClick(subject: Subject) {
        clew.forward(
            SchoolScreens.SchoolBookList(
                SearchBookCollection(
                    searchRequest = SchoolSearchRequest(subjectIds = listOf(element = subject.id)),
                    toolbarData = ToolbarParam(title = "Предмет", subtitle = subject.name),
                    fromData = "search_subject_" + subject.name
                )
            )
        )
    }

    /**
     * Opens the full book list for the query that searchParams holds now.
     */
    fun onAllCollectionClick() {
        clew.forward(
            SchoolScreens.SchoolBookList(
                SearchBookCollection(
                    searchRequest = SchoolSearchRequest(query = searchParams.query),
                    toolbarData = ToolbarParam(title = "Учебники"),
                    fromData = "search_school_book_collection"
                )
            )
        )
    }

    /**
     * Opens the content card for the book's id.
     */
    fun onBookClick(schoolBook: BaseSchoolBook) {
        clew.forward(
            SchoolScreens.ContentCard(bookId = schoolBook.id)
        )
    }

    /**
     * Runs the search again with the current query. initSearchRequest starts its own coroutine, so
     * the outer launch only wraps that call.
     */
    fun onRepeatClick() {
        viewModelScope.launch {
            initSearchRequest()
        }
    }

    /**
     * Only the space character is removed before counting. "a b" has 2 letters and fails, "ab c"
     * has 3 and passes, and tabs still count as characters.
     */
    private fun isQueryValid(text: String): Boolean {
        return text
            .replace(" ", "")
            .length >= 3
    }

    /**
     * принимает SchoolSearchResult и показывает только те данные
     * у которых не пустые списки BaseSchoolBook, Author и Subject
     */
    private suspend fun setupResultVisibility(
        result: SchoolSearchResult
    ) {
        authorVisibilityObserver.emit(
            value = result.authors.isNotEmpty()
        )
        booksVisibilityObserver.emit(
            value = result.books.isNotEmpty()
        )
        subjectVisibilityObserver.emit(
            value = result.subjects.isNotEmpty()
        )
    }

    companion object
}
