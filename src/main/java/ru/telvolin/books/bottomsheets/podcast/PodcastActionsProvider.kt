/*
 * Builds the bottom-sheet action rows for one podcast episode, choosing which rows appear and how
 * each looks from the wish, listened and download state given to getBaseActions. The constructor
 * fixes the episode, its link and which optional rows to show. getBaseActions takes the per-call
 * state and one api object, and hands that same object to each private builder under a narrower
 * interface. Each builder returns an element whose click lambda calls the api with the stored
 * content or link, then invokes onDismiss.
 */
package ru.telvolin.books.bottomsheets.podcast

import ru.telvolin.books.core.utils.bottomsheetapi.DoneActionApi
import ru.telvolin.books.core.utils.bottomsheetapi.DownloadActionApi
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionApi
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastDownloadState
import ru.telvolin.books.core.utils.bottomsheetapi.ReadActionApi
import ru.telvolin.books.core.utils.bottomsheetapi.ShareActionApi
import ru.telvolin.books.core.utils.bottomsheetapi.WishActionApi
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionIconColorTint
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionTextColor
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionProgressElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionProgressState
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Every click lambda captures content and link, so one instance serves one episode; the three show
 * flags gate optional rows in getBaseActions.
 */
public class PodcastActionsProvider(
    private val content: EpisodeContent,
    private val link: Link,
    private val isShowTransitionPodcast: Boolean,
    private val isShowTransitionEpisode: Boolean,
    private val isShowListenState: Boolean,
    private val onDismiss: () -> Unit
) {

    /**
     * Toggle row: the click sends the negated flag, so isWish = true calls setWish(content,
     * false).
     */
    private fun getWishActionData(
        isWish: Boolean,
        api: WishActionApi
    ): BottomSheetActionElement {
        return BottomSheetActionElement(
            iconRes = if (isWish) R.drawable.ui_ic_wish_minus else R.drawable.ui_ic_action_wish_plus,
            text = if (isWish) UiText.ResourceText(R.string.ui_button_wish_on) else UiText.ResourceText(R.string.menu_wish),
            textColor = ActionTextColor.PRIMARY,
            iconColorTint = if (isWish) ActionIconColorTint.PRIMARY else ActionIconColorTint.TERTIARY
        ) {
            api.setWish(content, !isWish)
            onDismiss.invoke()
        }
    }

    /**
     * The icon is the same in both cases; isListened changes only the label, the tint and which
     * setter the click calls.
     */
    private fun getListenActionData(
        isListened: Boolean,
        doneApi: DoneActionApi,
        readApi: ReadActionApi,
    ): BottomSheetActionElement {
        return BottomSheetActionElement(
            iconRes = R.drawable.ui_ic_collection_done,
            text = if (isListened) UiText.ResourceText(R.string.ui_button_set_read) else UiText.ResourceText(R.string.ui_button_set_done),
            textColor = ActionTextColor.PRIMARY,
            iconColorTint = if (isListened) ActionIconColorTint.PRIMARY else ActionIconColorTint.TERTIARY
        ) {
            // Either branch passes true to the setter it picks.
            if (isListened)
                readApi.setRead(content, true)
            else
                doneApi.setDone(content, true)

            onDismiss.invoke()
        }
    }

    /**
     * Each download state maps to its own icon or progress indicator, label, text colour, tint and
     * click action. The when expressions have no else, so adding a new state fails to compile
     * until every branch covers it.
     */
    private fun getDownloadActionData(
        state: PodcastDownloadState,
        api: DownloadActionApi
    ): BottomSheetActionProgressElement {
        // InProgress shows a progress indicator built from state.progress instead of an icon,
        // which is why its tint below is null.
        return BottomSheetActionProgressElement(
            state = when (state) {
                is PodcastDownloadState.Added -> BottomSheetActionProgressState.ICON(R.drawable.ui_ic_trash)
                is PodcastDownloadState.InProgress -> BottomSheetActionProgressState.PROGRESS(state.progress)
                is PodcastDownloadState.None -> BottomSheetActionProgressState.ICON(R.drawable.ui_ic_action_download)
            },
            text = when (state) {
                is PodcastDownloadState.Added -> UiText.ResourceText(R.string.ui_podcast_download_remove)
                is PodcastDownloadState.InProgress -> UiText.ResourceText(R.string.ui_podcast_download_progress)
                is PodcastDownloadState.None -> UiText.ResourceText(R.string.ui_podcast_download_add)
            },
            textColor = when (state) {
                is PodcastDownloadState.Added -> ActionTextColor.NEGATIVE
                is PodcastDownloadState.InProgress -> ActionTextColor.PRIMARY
                is PodcastDownloadState.None -> ActionTextColor.PRIMARY
            },
            iconColorTint = when (state) {
                is PodcastDownloadState.Added -> ActionIconColorTint.NORMAL_ORANGE
                is PodcastDownloadState.InProgress -> null
                is PodcastDownloadState.None -> ActionIconColorTint.TERTIARY
            },
        ) {
            // Added opens a removal dialog rather than removing at once, InProgress cancels by
            // link, and None starts a download of content at link.
            when (state) {
                is PodcastDownloadState.Added -> {
                    api.showRemoveDialog(content)
                }

                is PodcastDownloadState.InProgress -> {
                    api.cancelDownload(link)
                }

                is PodcastDownloadState.None -> {
                    api.startDownload(content, link, true)
                }
            }

            onDismiss.invoke()
        }
    }

    private fun getPodcastEpisodeActionData(
        api: PodcastActionApi,
    ): BottomSheetActionElement {
        return BottomSheetActionElement(
            iconRes = R.drawable.ui_ic_about_episode,
            text = UiText.ResourceText(R.string.menu_podcast_episode),
            textColor = ActionTextColor.PRIMARY,
            iconColorTint = ActionIconColorTint.TERTIARY
        ) {
            api.goToPodcastEpisode(content)
            onDismiss.invoke()
        }
    }

    private fun getPodcastActionData(
        api: PodcastActionApi,
    ): BottomSheetActionElement {
        return BottomSheetActionElement(
            iconRes = R.drawable.ui_ic_about_podcast,
            text = UiText.ResourceText(R.string.menu_podcast),
            textColor = ActionTextColor.PRIMARY,
            iconColorTint = ActionIconColorTint.TERTIARY
        ) {
            api.goToPodcast(content)
            onDismiss.invoke()
        }
    }

    private fun getShareActionData(
        api: ShareActionApi
    ): BottomSheetActionElement {
        return BottomSheetActionElement(
            iconRes = R.drawable.ui_ic_action_share_fill,
            text = UiText.ResourceText(R.string.menu_share),
            textColor = ActionTextColor.PRIMARY,
            iconColorTint = ActionIconColorTint.TERTIARY
        ) {
            api.shareBook(content)
            onDismiss.invoke()
        }
    }

    /**
     * The api must implement every interface the builders take, since it is passed as the wish,
     * download, done, read, podcast and share api. Rows come in this order: wish, download when
     * not Added, listen, episode, podcast, share, then download when Added. The download row
     * therefore appears exactly once, either second or last.
     */
    public fun getBaseActions(
        isWish: Boolean,
        isListened: Boolean,
        state: PodcastDownloadState,
        api: PodcastActionSheetApi
    ): List<BottomSheetElement> {

        return buildList {
            add(getWishActionData(isWish, api))

            // This holds for None or InProgress, which puts the download row right after wish.
            if (state != PodcastDownloadState.Added) {
                add(getDownloadActionData(state, api))
            }

            if (isShowListenState) {
                // The same api fills both the done and read parameters.
                add(getListenActionData(isListened, api, api))
            }

            if (isShowTransitionEpisode)
                add(
                    getPodcastEpisodeActionData(
                        api = api
                    )
                )

            if (isShowTransitionPodcast)
                add(getPodcastActionData(api = api))

            // The share row is left out in child mode.
            if (!api.isChildMode) {
                add(getShareActionData(api))
            }

            // An Added download, with trash icon and negative text, moves to the end of the list;
            // this check and the one above exclude each other.
            if (state == PodcastDownloadState.Added) {
                add(getDownloadActionData(state, api))
            }
        }
    }
}
