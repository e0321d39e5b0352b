package ru.telvolin.books.childmode.screens.school.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildSchoolApi
import ru.telvolin.books.childmode.screens.school.list.ChildSchoolBookListFragment
import ru.telvolin.books.core.utils.data.CachedStatusData
import ru.telvolin.books.core.utils.data.loadCachedResponseData
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.school.AuthorCollection
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.ToolbarParam
import ru.telvolin.books.response.Response
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.InnerScreen
import ru.telvolin.clew.modo.forward

/**
 * ViewModel для экрана карточки школьного контента.
 */
class ChildSchoolCardContentViewModel(
    private val schoolBookId: Int,
    private val childSchoolApi: ChildSchoolApi,
    private val analyticApi: ChildAnalyticsApi,
    private val clew: Clew,
) : ViewModel() {

    /**
     * Фабрика для создания [ChildSchoolCardContentViewModel].
     */
    interface Factory {

        /**
         * Создает экземпляр [ChildSchoolCardContentViewModel].
         *
         * @param schoolBookId Id школьной книги для формирования контента.
         * @return [ChildSchoolCardContentViewModel]
         */
        fun create(schoolBookId: Int): ChildSchoolCardContentViewModel
    }

    private val bookStatusData = CachedStatusData<Response<SchoolBook>>()

    /**
     * Replay of 1 keeps only the latest state, so an observer that subscribes later, for example
     * after the view is recreated, still gets it. DROP_OLDEST means emit never suspends.
     */
    private val _loaderVisibilityObserver = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val _errorVisibilityObserver = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val _contentVisibilityObserver = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val _contentObserver = MutableSharedFlow<ContentCardData>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val _authorObserver = MutableSharedFlow<List<Author>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Content is hidden before the first load, so nothing shows until data arrives.
     */
    init {
        viewModelScope.launch {
            _contentVisibilityObserver.emit(false)
            loadData()
        }
    }

    /**
     * Observer для получения видимости состояния загрузки данных.
     */
    val loaderVisibilityObserver: LiveData<Boolean>
        get() = _loaderVisibilityObserver.asSharedFlow().asLiveData()


    /**
     * Observer для получения видимости состояния ошибки.
     */
    val errorVisibilityObserver: LiveData<Boolean>
        get() = _errorVisibilityObserver.asSharedFlow().asLiveData()

    /**
     * Observer для получения видимости контента.
     */
    val contentVisibilityObserver: LiveData<Boolean>
        get() = _contentVisibilityObserver.asSharedFlow().asLiveData()

    /**
     * Observer для получения данные контента для отображения.
     */
    val contentObserver: LiveData<ContentCardData>
        get() = _contentObserver.asSharedFlow().asLiveData()

    /**
     * Observer для получения списка авторов для отображения и последующего перехода на их полочку.
     */
    val authorObserver: LiveData<List<Author>>
        get() = _authorObserver.asSharedFlow().asLiveData()

    /**
     * Метод, обрабатывающий клик по кнопке открытия контента.
     * Происходит открытие ридера.
     */
    fun onOpenContentClick() {
        // Uses the last cached response. Until a load succeeds this does nothing.
        val book = bookStatusData.data()?.data()
        if (book != null) {
            analyticApi.onOpenContentClick(book)
            childSchoolApi.openReader(book)
        }
    }

    /**
     * Обновление данных экрана.
     */
    fun onRefresh() {
        // Each refresh starts a separate load in the view model scope.
        viewModelScope.launch { loadData() }
    }

    /**
     * Метод, обрабатывающий клик по авторам книги.
     * Если автор один - переход на его полочку, если авторов несколько - передача их списка для выбора автора.
     */
    fun onAuthorsClick() {
        // Launched because emitting to the shared flow is a suspend call.
        viewModelScope.launch {
            // Does nothing when no book is loaded, or when the author list is null or empty.
            bookStatusData.data()?.data()?.let { book ->
                book.authorsName?.let { authors ->
                    //нажатие на одного автора переадресуется на экран его авторской полочки
                    when {
                        // With several authors the list goes to the view so the user can pick one.
                        // With exactly one author, navigation happens directly.
                        authors.size > 1 -> _authorObserver.emit(authors)
                        authors.size == 1 -> onAuthorClick(authors.first())
                    }
                }
            }
        }
    }

    /**
     * Метод, обрабатывающий клик по автору.
     * Происходит переход на страницу с книгами этого автора.
     * @param author - Author по которому выполняется переход.
     */
    fun onAuthorClick(author: Author) {
        // The author's name is embedded in the analytics key, and the author id selects the shelf.
        clew.forward(
            ChildSchoolBookListFragment.Screen(
                AuthorCollection(
                    toolbarData = ToolbarParam("Автор"),
                    fromData = "child_mode_card_content_author_${author.name}",
                    id = author.id,
                ),
            ),
        )
    }

    /**
     * Метод, обрабатывающий клик по картинке книги, открывается детальный просмотр картинки.
     */
    fun onContentImageClick() {
        // Relies only on the constructor id, so it works before any data has loaded.
        childSchoolApi.openDetailSchoolImage(schoolBookId)
    }

    /**
     * The loader is shown first, and every branch that emits hides it again.
     */
    private suspend fun loadData() {
        _loaderVisibilityObserver.emit(true)
        val book = bookStatusData.loadCachedResponseData {
            childSchoolApi.getSchoolBookContent(schoolBookId)
        }

        // A null result emits nothing, so observers keep their last replayed values.
        book?.let {
            val data = it.data()
            val error = it.error()
            if (data != null) {
                // The image URL is requested again on every successful load.
                val imageUrl = childSchoolApi.getLoadImage()
                // Content is emitted before the visibility flags, so the view becomes visible
                // already filled.
                _contentObserver.emit(ContentCardData(data, imageUrl))
                _errorVisibilityObserver.emit(false)
                _contentVisibilityObserver.emit(true)
                _loaderVisibilityObserver.emit(false)
            } else {
                // Both branches show the error and hide the content and the loader.
                when {
                    error != null -> {
                        _errorVisibilityObserver.emit(true)
                        _contentVisibilityObserver.emit(false)
                        _loaderVisibilityObserver.emit(false)
                    }

                    else -> {
                        _errorVisibilityObserver.emit(true)
                        _contentVisibilityObserver.emit(false)
                        _loaderVisibilityObserver.emit(false)
                    }
                }
            }
        }
    }
}
