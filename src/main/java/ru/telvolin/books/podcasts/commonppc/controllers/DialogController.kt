/*
 * Turns requested dialog types into dialog UI state and handles the user's answers. create
 * collects dialog requests and emits matching DialogStateData whose callbacks point back at this
 * controller's methods. A delete-content request emits nothing. Each callback launches on the
 * podcasts coroutine scope, first emits Hidden to close the dialog, then acts: navigating to
 * login, reporting a cancelled login, recording the adult answer, or going back.
 */
package ru.telvolin.books.podcasts.commonppc.controllers

import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateData
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogType
import ru.telvolin.books.podcasts.parent.ppc.providers.toUi
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope

internal class DialogController(
    private val dialogObserveProvider: DialogObserveProvider,
    private val adultEventProvider: AdultEventProvider,

    private val dialogStateEventProducer: DialogStateEventProducer,

    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    private val outputPodcastsApi: OutputPodcastsApi,
    private val inputPodcastsApi: InputPodcastsApi,

    private val clew: ComposeClew
) : MainPodcastsController {

    override suspend fun create() {
        dialogObserveProvider.state.collect { dialog ->
            when (dialog) {
                is DialogType.LoginContentDialog -> {
                    // The title and description come from mapping the unauthorised reason together
                    // with the content type, so the same reason can produce different texts for
                    // different content types.
                    val dialogTexts = dialog.unAuthorizeType.toUi(dialog.contentType)
                    dialogStateEventProducer.emit(
                        DialogStateData.LoginContentDialog(
                            title = dialogTexts.title,
                            description = dialogTexts.description,
                            onLoginClick = { goToLoginContent() },
                            onCancelClick = this::onCancelLoginContent
                        )
                    )
                }

                is DialogType.DeleteContentDialog -> {
                }

                DialogType.Adult -> {
                    dialogStateEventProducer.emit(
                        DialogStateData.AdultDialog(
                            onYesClick = this::onClickAdultAgreeYes,
                            onNoClick = this::onClickAdultAgreeNo
                        )
                    )
                }
            }
        }
    }

    fun goToLoginContent() {
        // The callbacks are plain functions called from the UI, so they launch on the podcasts
        // scope to run the emit and API calls in a coroutine. Hidden is emitted before navigating
        // so the dialog is dismissed first.
        podcastsCoroutineScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            outputPodcastsApi.navigateToLogin()
        }
    }

    fun onCancelLoginContent() {
        podcastsCoroutineScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            inputPodcastsApi.onCancelLogin()
        }
    }

    fun onClickAdultAgreeYes() {
        podcastsCoroutineScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            // Agreeing passes false to setAdultContentShow. adultShowState is read only after that
            // call, so observers of the adult event provider receive the updated value.
            inputPodcastsApi.setAdultContentShow(false)
            adultEventProvider.emit(inputPodcastsApi.adultShowState)
        }
    }

    fun onClickAdultAgreeNo() {
        podcastsCoroutineScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            // Declining closes the dialog and navigates back, leaving the adult setting unchanged.
            clew.back()
        }
    }
}
