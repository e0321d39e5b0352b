/*
 * Turns dialog requests from an observed stream into dialog UI state with click callbacks, and
 * handles those clicks. create collects the dialog type stream. For login, adult and delete types
 * it emits matching state whose buttons are bound to this controller's handlers. Each handler
 * launches in the shared podcasts scope, hides the dialog by emitting Hidden, then does its
 * follow-up: navigation, cancelling login, changing the adult setting, deleting or going back.
 * create suspends while the stream stays active, so its caller is occupied for that whole time.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateData
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogType
import ru.telvolin.books.podcasts.parent.ppc.providers.toUi
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope

@StabilityInferred(parameters = 0)
internal class EpisodeDialogController(
    private val dialogObserveProvider: DialogObserveProvider,
    private val adultEventProvider: AdultEventProvider,
    private val dialogStateEventProducer: DialogStateEventProducer,
    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    private val outputPodcastsApi: OutputPodcastsApi,
    private val inputPodcastsApi: InputPodcastsApi,
    private val episodeObserveProvider: PodcastEpisodeObserveProvider,
    private val clew: ComposeClew
) : MainPodcastsController {
    override suspend fun create() {
        // Any dialog type not matched below emits nothing, so the current dialog state stays as it
        // is.
        dialogObserveProvider.state.collect { type ->
            when (type) {
                is DialogType.LoginContentDialog -> {
                    // Title and description come from mapping the unauthorized reason together
                    // with the content type.
                    val data = type.unAuthorizeType.toUi(type.contentType)
                    // The callbacks are method references, so button clicks come back to the
                    // handlers further down in this class.
                    dialogStateEventProducer.emit(
                        DialogStateData.LoginContentDialog(
                            title = data.title,
                            description = data.description,
                            onLoginClick = ::goToLoginContent,
                            onCancelClick = ::onCancelLoginContent
                        )
                    )
                }

                DialogType.Adult -> {
                    dialogStateEventProducer.emit(
                        DialogStateData.AdultDialog(
                            onYesClick = ::onClickAdultAgreeYes,
                            onNoClick = ::onClickAdultAgreeNo
                        )
                    )
                }

                is DialogType.DeleteContentDialog -> {
                    dialogStateEventProducer.emit(
                        DialogStateData.DeleteDialog(
                            onYesClick = ::onClickDeleteAgreeYes,
                            onNoClick = ::onClickDeleteAgreeNo
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    internal fun goToLoginContent() {
        // Handlers launch rather than suspend, so they fit plain click callbacks; Hidden is
        // emitted before the follow-up call so the dialog closes first.
        podcastsCoroutineScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            outputPodcastsApi.navigateToLogin()
        }
    }

    internal fun onCancelLoginContent() {
        podcastsCoroutineScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            inputPodcastsApi.onCancelLogin()
        }
    }

    internal fun onClickAdultAgreeYes() {
        podcastsCoroutineScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            inputPodcastsApi.setAdultContentShow(false)
            // Forwards the input API's adultShowState, read after the setter above has run, to
            // adult event listeners.
            adultEventProvider.emit(inputPodcastsApi.adultShowState)
        }
    }

    internal fun onClickDeleteAgreeYes() {
        podcastsCoroutineScope.launch {
            // Only the current episode value is taken once; if it is not a success, nothing is
            // emitted or deleted and the dialog stays shown.
            episodeObserveProvider.state.first().dataIfSuccess?.let {
                dialogStateEventProducer.emit(DialogStateData.Hidden)
                inputPodcastsApi.deleteContent(it)
            }
        }
    }

    internal fun onClickDeleteAgreeNo() {
        podcastsCoroutineScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
        }
    }

    internal fun onClickAdultAgreeNo() {
        podcastsCoroutineScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            // Declining the adult confirmation also leaves the screen through clew's back action.
            clew.back()
        }
    }
}
