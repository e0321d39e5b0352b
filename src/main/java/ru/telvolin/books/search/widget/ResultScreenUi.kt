/*
 * Renders one search-result block by choosing a Compose widget from the concrete BlockData
 * subtype. Cover blocks sit in a column with 20 dp side padding and are split by content type into
 * an audio or a text layout. Title-arrow blocks show a circular 52 dp image loaded from the item's
 * URL. Article and collection blocks pick a tablet or phone widget through isTablet(). Any other
 * subtype draws nothing, and only the two cover widgets receive absorber and onCoverShow.
 */
package ru.telvolin.books.search.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.widget.result.ArticleWidget
import ru.telvolin.books.search.widget.result.AudioContentBlockResult
import ru.telvolin.books.search.widget.result.TextContentBlockResult
import ru.telvolin.books.search.widget.tablet.ArticleWidgetTablet
import ru.telvolin.books.search.widget.tablet.CollectionWidgetTablet
import ru.telvolin.books.ui.compose.entity.toErrorRes
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.arrow.TitleArrowWidget
import ru.telvolin.books.ui.ext.isTablet

/**
 * Keeps no state of its own: what it emits depends only on the block passed in, the device check
 * and the painters it calls.
 */
@Composable
fun ResultScreenUi(
    absorber: GlideRequestsAbsorber,
    blockData: BlockData,
    onCoverShow: @Composable (String, GlideRequestsAbsorber) -> LoadingPainter,
) {
    // The else branch at the end means a BlockData subtype with no case here compiles but renders
    // empty.
    when (blockData) {
        is BlockData.Cover -> {
            Column(
                modifier = Modifier.Companion.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Every cover is wrapped in the same padded column, so only the inner widget
                // changes with the content type.
                when(blockData.contentType) {
                    // Audio, podcast and podcast-episode share the audio layout; every other
                    // content type falls to the text layout, including any new enum value.
                    ContentType.AUDIO, ContentType.PODCAST, ContentType.PODCAST_EPISODE -> {
                        AudioContentBlockResult(
                            modifier = Modifier.Companion.padding(vertical = 12.dp),
                            absorber = absorber,
                            coverBlockData = blockData,
                            onCoverShow = onCoverShow,
                        )
                    }

                    else -> {
                        TextContentBlockResult(
                            modifier = Modifier.Companion.padding(vertical = 12.dp),
                            absorber = absorber,
                            coverBlockData = blockData,
                            onCoverShow = onCoverShow,
                        )

                    }
                }
            }
        }

        is BlockData.TitleArrow -> {
            // fullUrlPainter is called twice with the same URL and error icon, once for the
            // painter and once for isNeedPlaceholder(); both calls must keep the same arguments so
            // the progress flag describes the image actually drawn.
            TitleArrowWidget(
                modifier = Modifier.Companion.padding(horizontal = 20.dp, vertical = 12.dp),
                title = blockData.item.title,
                description = blockData.item.description.asString(),
                painter = fullUrlPainter(
                    url = blockData.item.imageUrl,
                    errorIcon = blockData.iconBlockType.toErrorRes(),
                ).painter,
                iconSize = 52.dp,
                onClick = blockData.item.onClick,
                imageShape = CircleShape,
                isPainterInProgress = fullUrlPainter(
                    url = blockData.item.imageUrl,
                    errorIcon = blockData.iconBlockType.toErrorRes(),
                ).isNeedPlaceholder(),
                isNeedPainter = true,
            )
        }

        is BlockData.Article ->
            if (isTablet()) {
                // isTablet() is read during composition. The cover load is passed as a lambda, so
                // the chosen widget decides when to call loadCollectionsCover with the article's
                // cover URL.
                ArticleWidgetTablet(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    entity = blockData.articleUi,
                    loadPainter = { loadCollectionsCover(blockData.articleUi.coverUrl) },
                )
            } else {
                ArticleWidget(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    entity = blockData.articleUi,
                    loadPainter = { loadCollectionsCover(blockData.articleUi.coverUrl) },
                )
            }

        is BlockData.Collection ->
            if (isTablet()) {
                // Same tablet and phone split as articles, but the cover comes from the collection
                // model's imageUrl rather than a coverUrl.
                CollectionWidgetTablet(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    entity = blockData.collectionModel,
                    loadPainter = { loadCollectionsCover(blockData.collectionModel.imageUrl) },
                )
            } else {
                // Phone layout; it gets the same padding and lambda as the tablet widget, so only
                // the layout differs between the two.
                CollectionWidget(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    entity = blockData.collectionModel,
                    loadPainter = { loadCollectionsCover(blockData.collectionModel.imageUrl) },
                )
            }

        else -> {}
    }
}
