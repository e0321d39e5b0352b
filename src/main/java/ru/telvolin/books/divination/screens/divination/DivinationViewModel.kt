/*
 * Holds the divination screen's state and handles its actions. Each event on updateDivination,
 * sent from init or from the retry button, restarts divinationRequestFlow, and uiState maps that
 * flow's Loading, Success and Error states to UiState. The Success branch also stores
 * isNewYearTheme, which onClickCover later reads to pick the dialog title and hint. The question
 * dialog has its own state flow, and a divine click navigates forward to BookQuote.
 */
package ru.telvolin.books.divination.screens.divination

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.divination.R
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi
import ru.telvolin.books.divination.di.api.InputDivinationApi
import ru.telvolin.books.divination.entity.BookQuestion
import ru.telvolin.books.divination.entity.isChristmasTheme
import ru.telvolin.books.divination.entity.toUi
import ru.telvolin.books.divination.screens.quote.BookQuote
import ru.telvolin.books.divination.utils.DivinationRequestState
import ru.telvolin.books.divination.utils.divinationRequestFlow
import ru.telvolin.books.ui.compose.utils.UiText

class DivinationViewModel(
    private val clew: ComposeClew,
    private val inputDivinationApi: InputDivinationApi,
    private val analyticsDivinationApi: AnalyticsDivinationApi
) : ViewModel() {

    private val questionDialogMutableState: MutableStateFlow<QuestionDialogState> =
        MutableStateFlow(QuestionDialogState.HIDDEN)

    internal val questionDialogState: StateFlow<QuestionDialogState> = questionDialogMutableState.asStateFlow()

    /**
     * The emitted Boolean is not read downstream. Only the arrival of an event matters.
     */
    private val updateDivination: KotlinFlow<Boolean> = flow(FlowType.EVENT)

    /**
     * transformLatest cancels collection of the previous request when a new event arrives, so a
     * retry replaces an earlier load rather than running beside it.
     */
    private val bookState = updateDivination.observe().transformLatest {
        emitAll(
            divinationRequestFlow(
                getData = { inputDivinationApi.getDivinationBooks() }
            ).stateIn(viewModelScope, SharingStarted.Eagerly, DivinationRequestState.Loading)
        )
    }

    /**
     * Written only by the uiState mapping on a successful load with enough books. Until then it
     * stays false, so the dialog uses the common texts.
     */
    private var isNewYearTheme: Boolean = false

    /**
     * Starts eagerly with Loading, so the screen has a value before any request finishes.
     */
    internal val uiState: StateFlow<UiState> =
        bookState.mapLatest { state ->
            when (state) {
                DivinationRequestState.Loading -> UiState.Loading

                is DivinationRequestState.Success -> {
                    val data = state.data.data
                    // A list with fewer than 30 books is shown as an error
                    if (data.books.size >= 30) {
                        isNewYearTheme = data.isNewYearTheme
                        UiState.Result(data = data.toUi())
                    } else {
                        UiState.Error(networkErrorType = NetworkErrorType.UNKNOWN())
                    }
                }

                is DivinationRequestState.Error -> UiState.Error(networkErrorType = state.error.toErrorType())
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    /**
     * Property initializers run before this block, so the eager collection of uiState is launched
     * before the first event is emitted.
     */
    init {
        viewModelScope.launch { requestData() }
    }

    private suspend fun requestData() {
        updateDivination.emit(false)
    }

    /**
     * The header button calls this without an id, and a cover click passes one. The id travels in
     * the dialog state and comes back through onDivineClick.
     */
    fun onClickCover(bookId: Int? = null) {
        analyticsDivinationApi.onOpenedQuestionDivinationDialog()
        questionDialogMutableState.value = QuestionDialogState.VISIBLE(
            id = bookId,
            title = isNewYearTheme.isChristmasTheme(
                commonString = UiText.ResourceText(R.string.your_question_title),
                newYearString = UiText.ResourceText(R.string.divination_new_year_question_title)
            ),
            hint = isNewYearTheme.isChristmasTheme(
                commonString = UiText.ResourceText(R.string.divination_your_question),
                newYearString = UiText.ResourceText(R.string.divination_new_year_question_hint)
            )
        )
    }

    /**
     * Both values may be null, because the header button gives no book id.
     */
    fun onDivineClick(bookId: Int?, question: String?) {
        clew.forward(BookQuote(BookQuestion(id = bookId, question = question)))
    }

    fun onClickRepeat() {
        viewModelScope.launch { updateDivination.emit(true) }
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds, so it can be called from the dialog's
     * non-suspending dismiss callback.
     */
    fun hideQuestionDialog() {
        questionDialogMutableState.tryEmit(QuestionDialogState.HIDDEN)
    }

    fun back() = clew.back()

    /**
     * DivinationScreen calls create() only from inside its ViewModelProvider.Factory.
     */
    interface Factory {

        fun create(): DivinationViewModel
    }
}
