/*
 * Renders the phone version of a similar-items list by branching on a paging state. It shows a
 * placeholder skeleton while initialising, the loaded vertical catalog with paging, a retry error
 * screen, or an empty-filter screen. User actions go to the SimilarListApi passed in, and any
 * unmatched state draws nothing.
 */
package ru.telvolin.books.multicard.ui.similar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.ui.compose.carousel.vertical.access.CatalogAccessVertical
import ru.telvolin.books.ui.compose.common.FilterEmptyScreenPhone
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI

@Composable
internal fun SimilarListPhone(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    collectionApi: SimilarListApi,
    coverType: CoverType,
    loadPainter: @Composable (String) -> LoadingPainter
) {

    when (status) {
        is PagingStateUI.Init -> {
            // Builds exactly 30 skeleton entries, all of one content type, so the list takes its
            // shape before data arrives.
            val contents = buildList(30) {
                repeat(30) {
                    this.add(
                        VerticalCatalogUIEntity.Placeholder(
                            when (coverType) {
                                // MIX has no placeholder type of its own and is drawn as BOOK.
                                // This when is an exhaustive expression, so a new CoverType value
                                // will not compile until it is mapped here.
                                CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                                CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                                CoverType.PRESS -> ContentTypeUIEntity.PRESS
                                CoverType.COMICS -> ContentTypeUIEntity.COMICS
                                CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                            }
                        )
                    )
                }
            }
            // No loadMore is passed, so scrolling the skeleton triggers no page callback.
            CatalogAccessVertical(
                list = contents,
                loadPainter = loadPainter
            )
        }

        is PagingStateUI.Loaded -> {
            // Scrolling the real list reports through loadMore to onPageScrolled.
            CatalogAccessVertical(
                list = status.data,
                loadPainter = loadPainter,
                loadMore = collectionApi::onPageScrolled
            )
        }

        is PagingStateUI.Error -> {
            // The error is converted to a UI error type, and taps on retry or read-offline are
            // forwarded to the API.
            ErrorScreenRepeatUI(
                networkErrorType = status.error.toErrorTypeUI(), onClickRepeat = collectionApi::onRepeatClick,
                onClickReadOffline = collectionApi::onReadOfflineClick)
        }

        is PagingStateUI.Empty -> {
            FilterEmptyScreenPhone(
                modifier = Modifier.fillMaxSize()
            )
        }

        else -> {}
    }
}
