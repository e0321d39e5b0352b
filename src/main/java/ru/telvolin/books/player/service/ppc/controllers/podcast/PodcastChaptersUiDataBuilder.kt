/*
 * Turns paging state, download progress, player info and read statuses into podcast chapter UI
 * data. The controller builds the items, and this class wraps them in a Loaded or Loading result.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Builds UI data for podcast chapters based on pagination and player info.
 */
internal class PodcastChaptersUiDataBuilder(
    private val links: List<Link>,
    private val controller: PodcastEpisodeListController,
    private val model: PodcastEpisodeListController.PodcastPagingModel
) {
    fun build(
        list: List<FileProgressState>,
        info: PlayerInfoState.PlayerInfo?,
        map: Map<Int, ReadStatusState>
    ): ChaptersUiData.Podcast =
        if (info != null && links.isNotEmpty()) {
            // model.state must be PagingState.Loaded on this branch; any other state makes the
            // cast throw.
            val items = controller.getChaptersUiItems(
                model.state as PagingState.Loaded<PodcastModel>, list, info, map
            )

            // Error and loading flags come from the same Loaded state, so items stay visible
            // during a page error or load.
            ChaptersUiData.Podcast.Loaded(
                items,
                UiText.ResourceText(R.string.catalog_podcast_title),
                (model.state as PagingState.Loaded).error,
                (model.state as PagingState.Loaded).loading,
            )
        } else {
            // A null info or an empty links list gives Loading, whatever the paging state.
            ChaptersUiData.Podcast.Loading
        }
}
