/*
 * Draws the podcast episode card screen for whichever variant of PodcastEpisodeCardUiState it is
 * given, with a toolbar on top and a body below that depends on that variant. Every user action is
 * passed on to an EpisodeCommonApi, except the download-progress click, which comes from the state
 * itself. The image loaders and the absorber are not used here; they are handed unchanged to the
 * phone or tablet card. While the variant is PlaceHolder, a skeleton of grey shapes stands in for
 * the real card.
 */
package ru.telvolin.books.podcasts.episode.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.podcasts.di.api.EpisodeCommonApi
import ru.telvolin.books.podcasts.episode.PodcastEpisodeCardPhone
import ru.telvolin.books.podcasts.episode.PodcastEpisodeCardTablet
import ru.telvolin.books.podcasts.episode.entity.DownloadFileUiState
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeCardUiState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Renders from the state alone and keeps no state of its own, so a new state means a new
 * composition, and every lambda reads the content of the state it was built with.
 */
@Composable
internal fun PodcastEpisodeStateScreen(
    modifier: Modifier = Modifier,
    state: PodcastEpisodeCardUiState,
    absorber: GlideRequestsAbsorber,
    commonEpisodeCommonApi: EpisodeCommonApi,
    imageLoader: @Composable (String) -> LoadingPainter,
    iconsLoader: @Composable (url: String, ty: IconBlockType) -> LoadingPainter,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Back press is always wired. The action buttons appear only for Data whose content is
        // available, so the Error and PlaceHolder variants show a bare toolbar.
        Toolbar(
            onBackPress = commonEpisodeCommonApi::onBackPress,
            actions = {
                if (state is PodcastEpisodeCardUiState.Data && state.content.isAvailable) {
                    // Init shows a download button, Progress shows the progress widget and Loaded
                    // shows a check icon. Any other variant draws nothing here, but the spacers
                    // and the wish and etc buttons below still appear.
                    when (val downloadFileState = state.content.downloadFileState) {
                        is DownloadFileUiState.Init -> {
                            IconButton(
                                onClick = commonEpisodeCommonApi::onDownloadClick,
                                modifier = Modifier.size(32.dp)
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ui_ic_download_file),
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                                )
                            }
                        }
                        is DownloadFileUiState.Progress -> {
                            // This click handler comes from the progress state rather than from
                            // commonEpisodeCommonApi, so the state decides what tapping the
                            // progress widget does.
                            DownloadProgressWidget(downloadFileState.progress, downloadFileState.onClick)
                        }
                        is DownloadFileUiState.Loaded -> {
                            // The icon is a check mark, but a tap calls onDeleteClick, so a loaded
                            // file is removed from this button.
                            IconButton(
                                onClick = commonEpisodeCommonApi::onDeleteClick,
                                modifier = Modifier.size(32.dp)
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ui_ic_download_file_check),
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                                )
                            }
                        }
                        else -> {}
                    }

                    // This spacer sits after the when, so the 26 dp gap is still drawn even when
                    // the download slot is empty.
                    Spacer(modifier = Modifier.width(26.dp))
                    // The flag is true only when wishState is NONE. For example, NONE sends true,
                    // meaning add; any other wish state sends false, meaning remove.
                    IconButton(
                        onClick = {
                            commonEpisodeCommonApi.onWishClick(state.content.wishState == WishUiState.NONE)
                        },
                        modifier = Modifier.size(32.dp)
                    ) {
                        // The icon is picked by the same NONE test as the click flag: a plus for
                        // NONE, a minus for anything else. This keeps the icon and the action in
                        // step.
                        Icon(
                            painter = if (state.content.wishState == WishUiState.NONE) {
                                painterResource(R.drawable.ui_ic_wish_button_plus)
                            } else {
                                painterResource(R.drawable.ui_ic_wish_minus)
                            },
                            contentDescription = null,
                            tint = LibraryTheme.colors.iconPrimary,
                        )
                    }

                    Spacer(modifier = Modifier.width(26.dp))
                    // Passes both the parent title and the file info, read from the content this
                    // composition was built with.
                    IconButton(
                        onClick = {
                            commonEpisodeCommonApi
                                .onEtcClick(state.content.parentTitle, state.content.fileInfo)
                        },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ui_ic_etc),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                        )
                    }
                }
            },
        )

        // The three branches are exclusive. A state that is not Data, Error or PlaceHolder leaves
        // only the toolbar on screen.
        if (state is PodcastEpisodeCardUiState.Data) {
            // The tablet and phone cards get the same arguments, so a change in behaviour has to
            // be made in both. The isPlaceholder flag lets the Data variant itself ask for
            // placeholder drawing.
            ByDeviceOrientation(
                tablet = {
                    PodcastEpisodeCardTablet(
                        data = state.content,
                        isPlaceholder = state.isPlaceholder(),
                        absorber = absorber,
                        imageLoader = imageLoader,
                        iconsLoader = iconsLoader,
                        onListenClick = commonEpisodeCommonApi::onListenClick,
                        onPodcastClick = commonEpisodeCommonApi::onPodcastClick,
                        onWishClick = commonEpisodeCommonApi::onWishClick,
                    )
                },
                phone = {
                    PodcastEpisodeCardPhone(
                        data = state.content,
                        isPlaceholder = state.isPlaceholder(),
                        absorber = absorber,
                        imageLoader = imageLoader,
                        iconsLoader = iconsLoader,
                        onListenClick = commonEpisodeCommonApi::onListenClick,
                        onPodcastClick = commonEpisodeCommonApi::onPodcastClick,
                        onWishClick = commonEpisodeCommonApi::onWishClick,
                    )
                }
            )
        } else if (state is PodcastEpisodeCardUiState.Error) {
            // Pins the error content to the top-start corner of a box that has no size of its own,
            // rather than centring it in the column.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                ErrorScreenRepeatWithOffline(
                    networkErrorType = state.networkErrorType,
                    onClickRepeat = commonEpisodeCommonApi::onClickRepeat,
                    onClickReadOffline = commonEpisodeCommonApi::onReadOfflineClick
                )
            }
        } else if (state is PodcastEpisodeCardUiState.PlaceHolder) {
            // The same skeleton is used on every device. It adapts only through its own byDevice
            // sizes.
            PodcastsEpisodePhoneSkeletonWidget()
        }
    }
}

/**
 * Builds a loading skeleton: one square image block followed by three text bars, each 20 dp below
 * the one before.
 */
@Composable
internal fun PodcastsEpisodePhoneSkeletonWidget() {
    // byDevice chooses between the two values, here horizontal padding of 20 dp or 86 dp.
    Column(
        modifier = Modifier.padding(
            byDevice(
                PaddingValues(horizontal = 20.dp),
                PaddingValues(horizontal = 86.dp)
            )
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Width and height use the same byDevice pair, so the block is always square: 190 by 190
        // or 244 by 244. The fake painter only fills the space under the placeholder.
        Image(
            modifier = Modifier
                .padding(top = 20.dp)
                .width(byDevice(190.dp, 244.dp))
                .height(byDevice(190.dp, 244.dp))
                .defaultPlaceHolder(),
            painter = fakeLoadingPainter.painter,
            contentDescription = ""
        )
        // The text is empty, so the visible bar's 16 dp height comes from defaultPlaceHolder, not
        // from any text.
        Text(
            modifier = Modifier
                .padding(top = 20.dp)
                .width(295.dp)
                .defaultPlaceHolder(visible = true, height = 16.dp),
            text = ""
        )
        Text(
            modifier = Modifier
                .padding(top = 20.dp)
                .width(295.dp)
                .defaultPlaceHolder(visible = true, height = 16.dp),
            text = ""
        )
        // At 169 dp against 295 dp for the two bars above, this bar looks like the short last line
        // of a paragraph.
        Text(
            modifier = Modifier
                .padding(top = 20.dp)
                .width(169.dp)
                .defaultPlaceHolder(visible = true, height = 16.dp),
            text = ""
        )
    }
}
