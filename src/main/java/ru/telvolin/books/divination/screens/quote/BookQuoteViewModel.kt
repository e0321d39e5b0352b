/*
 * Drives the book quote screen. Each emission on updateQuote starts a random quotation request:
 * for the given book when bookId is set, otherwise a global one. transformLatest cancels any
 * request still in flight. divinationState holds the request states, uiState maps them to screen
 * states and, on success, also publishes the screen title. init triggers the first request and
 * onClickRepeat triggers later ones, while onClick reads the latest success to log analytics and
 * open the multi-card flow.
 */
package ru.telvolin.books.divination.screens.quote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.divination.R
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi
import ru.telvolin.books.divination.di.api.InputDivinationApi
import ru.telvolin.books.divination.di.api.OutputDivinationApi
import ru.telvolin.books.divination.entity.isChristmasTheme
import ru.telvolin.books.divination.entity.toUi
import ru.telvolin.books.divination.utils.DivinationRequestState
import ru.telvolin.books.divination.utils.divinationRequestFlow
import ru.telvolin.books.entity.pojo.DivinationQuotation
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Модель для цитаты книги.
 *
 * @param bookId идентификатор книги, если передан, то запрос отправлу с этим параметром. Необязательный.
 * @param inputDivinationApi интерфейс получения данных гадания.
 * @param outputDivinationApi интерфейс взаимодействия со мультигаданиями.
 * @property clew стэк для навигации.
 * @param analyticsDivinationApi интерфейс аналитики гаданий.
 */
class BookQuoteViewModel(
    private val bookId: Int?,
    private val inputDivinationApi: InputDivinationApi,
    private val outputDivinationApi: OutputDivinationApi,
    private val clew: ComposeClew,
    private val analyticsDivinationApi: AnalyticsDivinationApi,
) : ViewModel(), BookQuoteUIEvents {
    interface Factory {
        fun create(bookId: Int?): BookQuoteViewModel
    }

    /**
     * Event source whose Unit emissions are the only trigger for a new request.
     */
    private val updateQuote: KotlinFlow<Unit> = flow(FlowType.EVENT)

    /**
     * Starts empty and changes only on a successful result, so a failed request keeps whatever
     * title was shown before.
     */
    private val updateTitle: MutableStateFlow<UiText> = MutableStateFlow(UiText.empty)

    /**
     * The Eagerly start begins collecting updateQuote in viewModelScope as the model is built.
     * Later emits from init or onClickRepeat are therefore handled even with no UI collector, and
     * the value stays Loading until the first state arrives.
     */
    private val divinationState: StateFlow<DivinationRequestState<ServerData<DivinationQuotation>>> =
        updateQuote.observe().transformLatest {
            // Falls back to the global quotation when there is no book or no book-specific answer
            val divinationFlow = divinationRequestFlow {
                bookId?.let {
                    inputDivinationApi.getDivinationQuotationRandom(it)
                } ?: inputDivinationApi.getDivinationQuotationRandomGlobal()
            }
            // Forwards every state of the request flow, not just the final one.
            emitAll(divinationFlow)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DivinationRequestState.Loading,
        )

    /**
     * With mapLatest, a newer request state cancels this block if it is still suspended in the
     * Success branch.
     */
    val uiState: StateFlow<UiState> = divinationState.mapLatest { state ->
        when (state) {
            is DivinationRequestState.Error -> UiState.Error(state.error.toErrorType())
            DivinationRequestState.Loading -> UiState.Loading
            is DivinationRequestState.Success -> {
                val data = state.data.data
                // isChristmasTheme, called on the quote's isNewYearTheme value, picks either the
                // quotation title or the New Year title.
                val updatedTitle = data.isNewYearTheme.isChristmasTheme(
                    UiText.ResourceText(R.string.quotation_title),
                    UiText.ResourceText(R.string.divination_new_year_question_screen_title),
                )
                // The title is emitted before the Result state is published.
                updateTitle.emit(updatedTitle)
                UiState.Result(data.toUi())
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        UiState.Loading,
    )

    init {
        viewModelScope.launch {
            requestData()
        }
    }

    private suspend fun requestData() {
        updateQuote.emit(Unit)
    }

    /**
     * Reads a snapshot of divinationState and acts only when it is Success; taps while loading or
     * after an error do nothing.
     */
    override fun onClick() {
        val quotation = divinationState.value
        when (quotation) {
            is DivinationRequestState.Success -> {
                analyticsDivinationApi.onOpenDivinationBook()
                // Uses the bookId carried in the quote, not the constructor's bookId, so a global
                // quote opens its own book.
                outputDivinationApi.goToMultiCard(quotation.data.data.bookId)
            }

            DivinationRequestState.Loading,
            is DivinationRequestState.Error,
            -> Unit
        }
    }

    /**
     * Each tap restarts the request; an unfinished earlier one is cancelled by transformLatest.
     */
    override fun onClickRepeat() {
        viewModelScope.launch {
            updateQuote.emit(Unit)
        }
    }

    override fun back() {
        clew.back()
    }

    /**
     * Returns the same flow instance that uiState writes the title into.
     */
    fun getTitle(): MutableStateFlow<UiText> = updateTitle
}
