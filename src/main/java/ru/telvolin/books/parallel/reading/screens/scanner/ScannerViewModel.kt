/*
 * Turns a photographed page into a reading position: it decodes the image at imagePath, sends it
 * for text recognition, searches the book file for the recognized words and opens the reader at
 * the match. Every stage reports through one dialog state flow that the UI observes, and each new
 * state overwrites the last: Loading for scanning, Loading for finding text, then Success or
 * Error. The pipeline starts only when the UI calls onImageShowSuccess. Error dialogs log
 * analytics and offer a retry, which hands a result back to the parallel reading screen and
 * navigates back, plus a second button that opens feedback or onboarding depending on the error
 * type.
 */
package ru.telvolin.books.parallel.reading.screens.scanner

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.replace
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.withMinimumTime
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelFindData
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingErrorType
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingWord
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelScanData
import ru.telvolin.books.epubreader.core.search.SearchUtils
import ru.telvolin.books.epubreader.core.search.SearchWordWithConfidence
import ru.telvolin.books.parallel.reading.R
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi
import ru.telvolin.books.parallel.reading.screens.ParallelReadingScreenKey
import ru.telvolin.books.parallel.reading.screens.ParallelScreenResult
import ru.telvolin.books.parallel.reading.screens.onboarding.OnBoardingScreen
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.UiText.ResourceText

/**
 * imagePath and content are supplied at creation through Factory; the remaining dependencies are
 * injected.
 */
class ScannerViewModel @AssistedInject constructor(
    @Assisted private val imagePath: String,
    @Assisted private val content: MediaContentWithAuthors,
    private val readerState: ReaderOrientationState,
    private val orientation: OrientationScreen,
    private val inputApi: InputParallelReadingApi,
    private val outputApi: OutputParallelReadingApi,
    private val analyticsApi: AnalyticsParallelReadingApi,
    private val clew: ComposeClew,
) : ViewModel() {

    /**
     * Starts as Hidden and is written only inside this class; the UI reads it through the
     * read-only dialogState.
     */
    private val dialogMutableState = MutableStateFlow<ScannerDialogState>(ScannerDialogState.Hidden)
    val dialogState = dialogMutableState.asStateFlow()

    @AssistedFactory
    interface Factory {
        fun create(
            imagePath: String,
            content: MediaContentWithAuthors
        ): ScannerViewModel
    }

    /**
     * If decodeFile returns null, sendBitmap is never called, so the dialog state keeps its
     * current value.
     */
    fun onImageShowSuccess() {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        val image = BitmapFactory.decodeFile(imagePath, options)
        image?.let(::sendBitmap)
    }

    fun onImageShowError() {
        showError(ParallelReadingErrorType.UNKNOWN)
    }

    /**
     * Runs in viewModelScope, so the whole scan, search and navigation sequence is cancelled if
     * the ViewModel is cleared midway.
     */
    private fun sendBitmap(image: Bitmap) = viewModelScope.launch {
        val (title, description) = getText(LoadingStatus.SCAN)
        dialogMutableState.value = ScannerDialogState.Loading(title, description)

        // Wrapped in withMinimumTime with WAITING_TIME of 1000 ms, the same bound that
        // startFindText applies to the search.
        val response = withMinimumTime(WAITING_TIME) { inputApi.sendImage(content.id, image) }

        // Any info attached to the response is forwarded as a notification whether the data is
        // Success or Error.
        response.info?.let { inputApi.sendNotification(it.toNotification()) }
        when (val data = response.data) {
            is ParallelScanData.Error -> showError(data.errorType)
            is ParallelScanData.Success -> {
                val (findTitle, findDescription) = getText(LoadingStatus.FIND_TEXT)
                dialogMutableState.value = ScannerDialogState.Loading(findTitle, findDescription)
                // The search reads the book file, so it runs on Dispatchers.IO and the coroutine
                // resumes afterwards on the scope's dispatcher.
                val found = withContext(Dispatchers.IO) { startFindText(content, data.words) }
                // A null result means no position in the book matched the recognized words, which
                // is reported as a FIND_TEXT error.
                if (found != null) {
                    analyticsApi.openScannerSuccessDialog()
                    analyticsApi.scanerSuccess(content)
                    dialogMutableState.value = ScannerDialogState.Success
                    // Keep the success dialog visible before opening the reader
                    delay(SUCCESS_DELAY)
                    goToBook(found)
                } else {
                    showError(ParallelReadingErrorType.FIND_TEXT)
                }
            }
        }
    }

    /**
     * Public only for tests. Each word's text and confidence becomes a SearchWordWithConfidence; a
     * returned position's partPath and index become ParallelFindData, and a null position passes
     * through as null.
     */
    @VisibleForTesting
    suspend fun startFindText(content: MediaContentWithAuthors, words: List<ParallelReadingWord>): ParallelFindData? =
        withMinimumTime(WAITING_TIME) {
            val bookPath = inputApi.getBookPath(content)

            SearchUtils.fileParallelReadingSearch(
                bookPath = bookPath,
                wordsWithLevel = words.map { SearchWordWithConfidence(it.text, it.confidence) }
            )?.let { position ->
                ParallelFindData(position.partPath, position.index)
            }
        }

    /**
     * Records both analytics events before the dialog is shown. UNKNOWN gets the feedback button,
     * while SCAN and FIND_TEXT get the onboarding button. Retry always goes to onRetryClick.
     */
    private fun showError(type: ParallelReadingErrorType) {
        analyticsApi.openScannerErrorDialog(type)
        analyticsApi.scanerError(content, type)
        val (title, description) = getTitle(type) to getDescription(type)
        val buttonTitle =
            if (type == ParallelReadingErrorType.UNKNOWN) {
                UiText.ResourceText(R.string.parallel_reading_server_error_feedback_gateway_text)
            } else {
                UiText.ResourceText(R.string.parallel_reading_server_error_on_boarding_gateway_text)
            }
        val onButtonClick = if (type == ParallelReadingErrorType.UNKNOWN) this::goToFeedback else this::onHowItWorkClick
        dialogMutableState.value = ScannerDialogState.Error(title, description, buttonTitle, ::onRetryClick, onButtonClick)
    }

    /**
     * Stores StartFeature under the parallel reading screen key before navigating back, so the
     * result is already set when the previous screen is shown again.
     */
    private fun onRetryClick() {
        clew.setResult(ParallelScreenResult.StartFeature, ParallelReadingScreenKey.key.value)
        clew.back()
    }

    /**
     * Replaces the scanner screen rather than stacking onboarding on top of it, passing along the
     * reader state and orientation this ViewModel received.
     */
    private fun onHowItWorkClick() {
        clew.replace(OnBoardingScreen(readerState, orientation))
    }

    private fun goToFeedback() {
        outputApi.goToFeedBack()
    }

    /**
     * Passes the screen key so the reader is opened in the context of the parallel reading flow.
     */
    private suspend fun goToBook(result: ParallelFindData) {
        outputApi.goToReader(content, result, ParallelReadingScreenKey.key)
    }

    /**
     * Navigates back without setting a result, unlike onRetryClick.
     */
    fun cancel() {
        clew.back()
    }

    /**
     * The when over ParallelReadingErrorType is exhaustive, so adding an error type requires a
     * branch both here and in getDescription.
     */
    private fun getTitle(type: ParallelReadingErrorType) = when (type) {
        ParallelReadingErrorType.SCAN -> ResourceText(R.string.parallel_reading_scan_text_error_title)
        ParallelReadingErrorType.FIND_TEXT -> ResourceText(R.string.parallel_reading_find_position_error_title)
        ParallelReadingErrorType.UNKNOWN -> ResourceText(R.string.parallel_reading_undefined_error_title)
    }

    private fun getDescription(type: ParallelReadingErrorType) = when (type) {
        ParallelReadingErrorType.SCAN -> ResourceText(R.string.parallel_reading_scan_text_error_description)
        ParallelReadingErrorType.FIND_TEXT -> ResourceText(R.string.parallel_reading_find_position_error_description)
        ParallelReadingErrorType.UNKNOWN -> ResourceText(R.string.parallel_reading_undefined_error_description)
    }

    /**
     * Returns the title and description for the loading dialog, so callers can destructure both
     * from a single call.
     */
    private fun getText(type: LoadingStatus): Pair<UiText, UiText> {
        val title = when (type) {
            LoadingStatus.SCAN -> ResourceText(R.string.parallel_reading_scan_loading_title)
            LoadingStatus.FIND_TEXT -> ResourceText(R.string.parallel_reading_find_loading_title)
        }
        val description = when (type) {
            LoadingStatus.SCAN -> ResourceText(R.string.parallel_reading_scan_loading_description)
            LoadingStatus.FIND_TEXT -> ResourceText(R.string.parallel_reading_find_loading_description)
        }
        return title to description
    }

    private companion object {
        /**
         * Both values are in milliseconds: the success dialog stays for 2 s, and 1 s is passed to
         * withMinimumTime for the upload and for the search.
         */
        const val SUCCESS_DELAY = 2000L
        const val WAITING_TIME = 1000L
    }
}
