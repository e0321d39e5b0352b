/*
 * Runs the entry into parallel reading for one piece of content. It checks the network and whether
 * onboarding is due through the api. It pushes the onboarding, scanner or access-info screen
 * through the clew navigator and turns each screen's result into either a visible bottom sheet or
 * a find-text event. Each push first registers a result handler under a ResultKey, made from the
 * current top screen's key and the new screen's key, and only then forwards. All work is launched
 * in the injected scope. Sheet visibility lives in a state flow that closeBottomSheet resets,
 * while scanner matches leave as events on findTextFlow.
 */
package ru.telvolin.books.parallel.reading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelFindData
import ru.telvolin.books.parallel.reading.screens.ParallelScreenResult
import ru.telvolin.books.parallel.reading.screens.access.AccessInfoScreen
import ru.telvolin.books.parallel.reading.screens.onboarding.OnBoardingScreen
import ru.telvolin.books.parallel.reading.screens.scanner.ScannerScreen
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Delegating CoroutineScope to the injected scope lets callers launch in the same lifetime that
 * this class uses for its own work.
 */
class ParallelReadingRoadMap(
    val content: MediaContentWithAuthors,
    val scope: CoroutineScope,
    val api: ParallelReadingRoadMapApi,
    val contentAccessManager: ContentAccessManager,
    val clew: ComposeClew
) : CoroutineScope by scope {
    /**
     * Carries scanner matches as ParallelFindData events; outside code only sees the read-only
     * findTextFlow.
     */
    private val findTextEventFlow = flow<ParallelFindData>(FlowType.EVENT)
    val findTextFlow = findTextEventFlow.observe()
    /**
     * Starts HIDDEN and turns VISIBLE only after full access to the content is confirmed;
     * closeBottomSheet sets it back to HIDDEN.
     */
    private val parallelReadingDialogFlow = MutableStateFlow(ParallelReadingDialogState.HIDDEN)
    val parallelReadingDialogObserver = parallelReadingDialogFlow.asStateFlow()

    fun startParallelReading(
        readerState: ReaderOrientationState,
        orientation: OrientationScreen
    ) = scope.launch {
        // Order matters: without network nothing else is checked, and when onboarding is due it
        // replaces the dialog; the onboarding result then leads to the access check.
        when {
            !api.isNetworkOn() -> api.showNotification(
                Notification.Info(description = UiText.ResourceText(R.string.parallel_reading_network_error))
            )

            api.isOnBoardingNeedToShow() -> showOnBoarding(readerState, orientation)
            else -> launchParallelReadingDialog(content, readerState, orientation)
        }
    }

    fun onPhotoPick(
        readerState: ReaderOrientationState,
        orientation: OrientationScreen,
        path: String
    ) {
        scope.launch {
            if (api.isNetworkOn()) {
                val screen = ScannerScreen(content, readerState, path, orientation)
                // The key pairs the current top screen's key with the scanner's key, and the
                // handler is set before externalForward pushes the screen.
                val key = ResultKey(clew.state.lastFlattenScreen()?.screenKey?.value ?: "", screen.screenKey.value)
                clew.setOnResult(key) { result ->
                    // The scanner screen must answer with a ParallelScreenResult
                    if (result !is ParallelScreenResult) {
                        error("Result value for $key illegal type. Expect type ${ParallelScreenResult::class.simpleName}. Actual type ${result::class.simpleName}")
                    }
                    // GoToText is emitted inside launch because emit is a suspend call;
                    // StartFeature reruns the access check, and any other result is ignored.
                    when (result) {
                        is ParallelScreenResult.GoToText -> {
                            scope.launch {
                                findTextEventFlow.emit(result.data)
                            }
                        }
                        is ParallelScreenResult.StartFeature -> launchParallelReadingDialog(content, readerState, orientation)
                        else -> Unit
                    }
                }
                clew.externalForward(screen)
            } else {
                api.showNotification(
                    Notification.Info(description = UiText.ResourceText(R.string.parallel_reading_network_error))
                )
            }
        }
    }

    fun showOnBoarding(
        readerState: ReaderOrientationState,
        orientation: OrientationScreen
    ) {
        val screen = OnBoardingScreen(readerState, orientation)
        val key = ResultKey(clew.state.lastFlattenScreen()?.screenKey?.value ?: "", screen.screenKey.value)
        // Any ParallelScreenResult, whatever its kind, leads on to the access check and dialog; a
        // result of any other type throws.
        clew.setOnResult(key) { result ->
            if (result !is ParallelScreenResult) {
                error("Result value for $key illegal type. Expect type ${ParallelScreenResult::class.simpleName}. Actual type ${result::class.simpleName}")
            }
            launchParallelReadingDialog(content, readerState, orientation)
        }
        clew.externalForward(screen)
    }

    fun closeBottomSheet() {
        parallelReadingDialogFlow.value = ParallelReadingDialogState.HIDDEN
    }

    private fun launchParallelReadingDialog(
        content: MediaContentWithAuthors,
        readerState: ReaderOrientationState,
        orientation: OrientationScreen
    ) {
        scope.launch {
            // With full access the sheet is shown at once; otherwise AccessInfoScreen is pushed,
            // and the sheet stays hidden if access is still missing after its result.
            if (contentAccessManager.isFullAvailable(content)) {
                parallelReadingDialogFlow.value = ParallelReadingDialogState.VISIBLE
            } else {
                val screen =
                    AccessInfoScreen(content, readerState, orientation)
                val key = ResultKey(clew.state.lastFlattenScreen()?.screenKey?.value ?: "", screen.screenKey.value)
                clew.setOnResult(key) { result ->
                    if (result !is ParallelScreenResult) {
                        error("Result value for $key illegal type. Expect type ${ParallelScreenResult::class.simpleName}. Actual type ${result::class.simpleName}")
                    }
                    // Access may have been granted on the info screen, so check it again
                    scope.launch {
                        if (contentAccessManager.isFullAvailable(content)) {
                            parallelReadingDialogFlow.value = ParallelReadingDialogState.VISIBLE
                        }
                    }
                }
                clew.externalForward(screen)
            }
        }
    }

    /**
     * Builds one road map per content and scope, so the caller decides how long its coroutines
     * live.
     */
    fun interface Factory {
        fun create(mediaContent: MediaContentWithAuthors, scope: CoroutineScope): ParallelReadingRoadMap
    }
}
