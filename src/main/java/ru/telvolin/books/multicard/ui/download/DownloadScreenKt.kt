/*
 * Draws the download screen body from a DownloadScreenUiState and sends user actions to a
 * DownloadScreenApi. A toolbar always comes first, and its title depends on whether the header
 * state is Loaded. Below it, an Error state shows an error view chosen by network error type. Data
 * and PlaceHolder states pass the whole state to the track list widget, which gets the same API
 * for its own callbacks.
 */
@file:JvmName("DownloadScreenKt")

package ru.telvolin.books.multicard.ui.download

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.core.utils.ErrorScreen
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.DownloadHeaderUiState
import ru.telvolin.books.multicard.entity.DownloadScreenUiState
import ru.telvolin.books.multicard.ui.download.widget.TrackListWidget
import ru.telvolin.books.ui.compose.common.Toolbar

/**
 * Every callback here does nothing; as an object implementing DownloadScreenApi, it must cover all
 * members, including those inherited from TrackListWidgetApi.
 */
private val downLoadScreenApiMock = object : DownloadScreenApi {
    override fun startDownload(fileId: Int) = Unit
    override fun onBackPress() = Unit
    override fun update() = Unit
    override fun onReadOfflineClick() = Unit
    override fun cancelDownloadFile(fileId: Int) = Unit
    override fun onLoadAllClick() = Unit
    override fun deleteTrack(fileId: Int) = Unit
    override fun openDeleteBookDialog() = Unit
    override fun onStopAllClick() = Unit
}

@Composable
internal fun StartScreen(
    state: DownloadScreenUiState,
    api: DownloadScreenApi
) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only a Loaded header switches to the downloaded title; every other header state,
        // whatever it is, shows the download title with the same close icon and back action.
        when (state.headerState) {
            is DownloadHeaderUiState.Loaded -> {
                Toolbar(
                    title = stringResource(id = R.string.multi_card_audio_downloaded_title),
                    backImage = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_cross),
                    onBackPress = api::onBackPress
                )
            }
            else -> {
                Toolbar(
                    title = stringResource(id = R.string.multi_card_audio_download_title),
                    backImage = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_cross),
                    onBackPress = api::onBackPress
                )
            }
        }


        // Any state other than Error, Data or PlaceHolder leaves only the toolbar on screen.
        when (state) {
            is DownloadScreenUiState.Error -> {
                Box(contentAlignment = Alignment.TopStart) {
                    // Only a connection error offers retry and read-offline actions, wired to
                    // update and onReadOfflineClick. An unknown error shows a plain error view,
                    // and any other error type draws nothing inside the box.
                    when (val error = state.networkErrorType) {
                        is NetworkErrorType.CONNECTION -> {
                            ErrorScreenRepeatWithOffline(
                                networkErrorType = state.networkErrorType,
                                onClickRepeat = api::update,
                                onClickReadOffline = api::onReadOfflineClick
                            )
                        }
                        is NetworkErrorType.UNKNOWN -> {
                            ErrorScreen(
                                networkErrorType = error
                            )
                        }
                        else -> Unit
                    }
                }
            }
            is DownloadScreenUiState.Data, is DownloadScreenUiState.PlaceHolder -> {
                TrackListWidget(state = state, trackListWidgetApi = api)
            }
            else -> Unit
        }
    }
}
