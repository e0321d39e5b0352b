/*
 * Runs the splash screen's startup. On creation it sets the default locale, counts an app open,
 * refreshes settings and checks for updates, and only then starts the poll timer. The outcome of
 * these checks decides what happens next: an error state, an update warning dialog, or navigation
 * onward. Navigation first picks child or default mode; the chosen mode then picks a reader, a
 * feed, an import, a deeplink or the welcome screen. Retry and "update later" reset the UI state
 * to Initial and run the relevant part of the flow again.
 */
package ru.telvolin.books.splash.ui.splash

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.replace
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.mappersui.mappers.toWarningDialogState
import ru.telvolin.books.splash.di.api.InputSplashApi
import ru.telvolin.books.splash.di.api.OutputSplashApi
import ru.telvolin.books.splash.di.api.SplashPollApi
import ru.telvolin.books.splash.ui.welcome.WelcomeScreen

internal class SplashViewModel(
    private val isActionView:
    Boolean,
    private val isNeedPlayerScreenOpen: Boolean,
    private val intentData: String?,
    private val inputSplashApi: InputSplashApi,
    private val outputSplashApi: OutputSplashApi,
    private val clew: ComposeClew,
    private val splashPollApi: SplashPollApi
) : ViewModel(),
    SplashApi {

    companion object;

    /**
     * Moves to Error or Warning only when the flow stops on the splash; navigation calls leave the
     * state unchanged.
     */
    private val uiMutableState = MutableStateFlow<SplashUiState>(SplashUiState.Initial)
    val uiState = uiMutableState.asStateFlow()

    init {
        // These steps run one after another in a single coroutine, so startTimer is reached only
        // after startDownload and any navigation it triggers have returned.
        viewModelScope.launch {
            Locale.setDefault(Locale("ru"))
            inputSplashApi.incrementAppOpenedCount()
            startDownload()
            splashPollApi.startTimer()
        }
    }

    /**
     * Priority runs from a deeplink that opens successfully, to a file import, to the welcome
     * screen for a first-time user who is logged out, to the reader or the feed. A deeplink that
     * fails to open falls through to the later checks.
     */
    private suspend fun defaultMode(currentReadingBook: CurrentReadingBook?) {
        val intentDataUri = intentData?.let { Uri.parse(it) }
        val deeplink = inputSplashApi.getDeeplink(intentDataUri)
        if (deeplink != null) {
            val opened = outputSplashApi.openDeepLink(deeplink)
            if (opened) return
        }

        if (isImportBook()) {
            outputSplashApi.goToImport(intentDataUri)
            return
        }

        if (inputSplashApi.isFirstEnter && !inputSplashApi.isUserLoggedIn()) {
            openWelcome()
            return
        }
        if (currentReadingBook == null) {
            outputSplashApi.goToMainFeedFirstEnter()
        } else {
            outputSplashApi.goToMainReader(currentReadingBook)
        }
    }

    /**
     * True only for a view action with a non-empty URI whose scheme is file or content. For
     * example, a content URI qualifies, but an https URI does not.
     */
    private fun isImportBook(): Boolean =
        isActionView && !intentData.isNullOrEmpty() &&
            Uri.parse(intentData).scheme in listOf(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT)

    private suspend fun startDownload() {
        if (inputSplashApi.updateSettings()) {
            checkUpdates()
        } else {
            // A settings failure gives an error without the offline button. A failed update check
            // gives one with the button.
            processedNoInternet(withOfflineButton = false)
        }
    }

    override fun onClickRepeat() {
        viewModelScope.launch {
            // Resetting to Initial replaces the error view while the retry runs.
            uiMutableState.value = SplashUiState.Initial
            startDownload()
        }
    }

    override fun onClickReadOffline() {
        viewModelScope.launch {
            when {
                // Child mode takes precedence over import. The import call here passes no URI,
                // unlike the one in defaultMode.
                inputSplashApi.isChildMode -> outputSplashApi.goToChildOfflineList()
                isImportBook() -> outputSplashApi.goToImport()
                else -> outputSplashApi.goToMainOfflineList()
            }
        }
    }

    private suspend fun checkUpdates() {
        val updateData = inputSplashApi.checkUpdates()
        if (updateData != null) {
            onUpdatesDataLoaded(updateData)
        } else {
            processedNoInternet(withOfflineButton = true)
        }
    }

    private suspend fun processedNoInternet(withOfflineButton: Boolean) {
        val currentBook = inputSplashApi.getCurrentReadingBook()
        // With no stored current book, there is nothing to open offline, so the error is shown.
        // Otherwise the app starts with that book and skips the storage refresh.
        if (currentBook == null) {
            uiMutableState.value = SplashUiState.Error(withOfflineBtn = withOfflineButton)
        } else {
            startApp(currentBook)
        }
    }

    private suspend fun onUpdatesDataLoaded(updateData: UpdateData) {
        // Critical updates always show the warning. Optional and unsupported updates show it only
        // when isNeedShowWarning returns true.
        when (updateData.type) {
            UpdateData.UpdateDataType.NO_UPDATES -> continueLoading()
            UpdateData.UpdateDataType.CRITICAL -> showWarning(updateData)
            UpdateData.UpdateDataType.OPTIONAL,
            UpdateData.UpdateDataType.UNSUPPORTED,
            -> if (needShowUpdatesWarning()) showWarning(updateData) else continueLoading()
            else -> Unit
        }
    }

    /**
     * Passed to the warning dialog as its "later" action; it then continues the same way as
     * NO_UPDATES.
     */
    internal fun updateLater() {
        viewModelScope.launch {
            uiMutableState.value = SplashUiState.Initial
            continueLoading()
        }
    }

    private suspend fun continueLoading() {
        coroutineScope {
            // updateStorages completes before getCurrentReadingBook is called.
            inputSplashApi.updateStorages()
            startApp(inputSplashApi.getCurrentReadingBook())
        }
    }

    private suspend fun needShowUpdatesWarning(): Boolean = inputSplashApi.isNeedShowWarning()

    private fun showWarning(updateData: UpdateData) {
        // Guards against building a warning dialog for NO_UPDATES.
        if (updateData.type != UpdateData.UpdateDataType.NO_UPDATES) {
            uiMutableState.value = SplashUiState.Warning(
                dialogState = updateData.toWarningDialogState(
                    ::goToStore,
                    ::updateLater
                )
            )
        }
    }

    /**
     * Passed to the warning dialog as its store action.
     */
    internal fun goToStore() {
        val storeInfo = inputSplashApi.storeInfo
        outputSplashApi.goToStore(storeInfo)
    }

    private suspend fun startApp(currentReadingBook: CurrentReadingBook?) {
        when {
            inputSplashApi.isChildMode -> childMode(currentReadingBook)
            else -> defaultMode(currentReadingBook)
        }
    }

    /**
     * Child mode ignores deeplinks, imports and the welcome screen.
     */
    private suspend fun childMode(currentReadingBook: CurrentReadingBook?) {
        if (null != currentReadingBook) {
            outputSplashApi.goToChildReader(currentReadingBook)
        } else {
            outputSplashApi.goToChildFeedFirstEnter()
        }
    }

    private fun openWelcome() {
        clew.replace(WelcomeScreen())
    }

    /**
     * Takes the launch-intent values; the APIs, clew and poll API come from elsewhere.
     */
    interface Factory {
        fun create(
            isActionView: Boolean,
            isNeedPlayerScreenOpen: Boolean,
            intentData: String?
        ): SplashViewModel
    }
}
