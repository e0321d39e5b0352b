/*
 * Shows a one-row card for the most recently opened item. LastOpenedBookWidget gets a holder view
 * model that carries the component, uses that component's factory to build the widget's view model
 * in the hosting context's store, and collects its data flow. When data is present and the caller
 * passes isVisible, LastBookContent stacks a thin progress line, the cover-and-text row and a
 * bottom divider. CoverAndDescription picks a cover style by content type and wires the card,
 * arrow and cross to the data's callbacks. ProgressIndicator draws the filled fraction over a
 * stroke-coloured track.
 */
package ru.telvolin.books.lib.android.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.lib.android.widget.di.LastOpenedWidgetComponentViewModel
import ru.telvolin.books.lib.android.widget.models.LastBookForWidgetData
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.carousel.cover.press.PressCover
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.ext.withTransparentContentBrush

@Composable
public fun LastOpenedBookWidget(
    isVisible: Boolean,
    modifier: Modifier = Modifier
) {
    // This holder view model exists to supply the component, whose lastOpenedBookViewModelFactory
    // builds the real view model below.
    val componentViewModel = viewModel<LastOpenedWidgetComponentViewModel>()
    val component = componentViewModel.component

    // The store owner is LocalContext cast to ViewModelStoreOwner, so the view model lives in that
    // owner's store and the cast throws if the context is not one. The factory ignores modelClass
    // and returns whatever the component's factory creates, cast to T.
    val viewModel = viewModel<LastOpenedBookWidgetViewModel>(
        LocalContext.current as ViewModelStoreOwner,
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.lastOpenedBookViewModelFactory.create() as T
            }
        }
    )
    // A null value returns before anything is drawn. The flow is collected even while isVisible is
    // false, because visibility is checked only after collection.
    val data = viewModel.observeLastBookForWidgetData.collectAsState().value ?: return

    if (isVisible) {
        // The loader is passed down as a composable lambda and is called in CoverAndDescription
        // with the data's image URL.
        LastBookContent(modifier, data) { bookCoverPainter(it) }
    }
}

@Composable
private fun LastBookContent(
    modifier: Modifier = Modifier,
    data: LastBookForWidgetData,
    loadPainter: @Composable (String) -> LoadingPainter
) {
    // The caller's modifier goes to the progress line, not to this column. The column is fixed at
    // 64 dp high, and a tap anywhere on it runs data.onClick.
    Column(
        modifier = Modifier
            .clickable(onClick = data.onClick)
            .background(LibraryTheme.colors.backgroundPrimaryElevated)
            .fillMaxWidth()
            .height(64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProgressIndicator(
            modifier = modifier,
            progressHeight = 1.dp,
            progressColor = LibraryTheme.colors.controlSecondaryActive,
            progress = data.progress
        )

        // weight(1f) gives this row whatever height the 1 dp progress line and the divider leave
        // of the 64 dp.
        CoverAndDescription(
            modifier = Modifier.weight(1f),
            imageUrl = data.imageUrl,
            contentType = data.contentType,
            title = data.title,
            subTitle = data.currentChapter,
            onClick = data.onClick,
            onHide = data.onHide,
            loadPainter = loadPainter
        )

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = LibraryTheme.colors.backgroundStroke
        )
    }
}

@Composable
private fun CoverAndDescription(
    modifier: Modifier,
    imageUrl: String,
    contentType: ContentType,
    title: String,
    subTitle: String,
    onClick: () -> Unit,
    onHide: () -> Unit,
    loadPainter: @Composable (String) -> LoadingPainter
) {
    Row(
        modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The painter is loaded once, before the branch, so both cover kinds use it.
        // isNeedPlaceholder decides whether the placeholder is applied in the cover's own shape.
        val painter = loadPainter(imageUrl)
        // Book, summary and comics share the book-cover shape, and press uses its own shape. Any
        // other type draws no cover but still gets the 12 dp spacer.
        when (contentType) {
            is ContentType.BOOK, is ContentType.SUMMARY, is ContentType.COMICS -> BookCover(
                painter = painter.painter,
                modifier = Modifier
                    .size(30.dp, 48.dp)
                    .clip(shape = LibraryTheme.shapes.bookCoverShape)
                    .defaultPlaceHolder(painter.isNeedPlaceholder(), LibraryTheme.shapes.bookCoverShape),
                false
            )
            ContentType.PRESS -> PressCover(
                painter = painter.painter,
                modifier = Modifier
                    .size(30.dp, 48.dp)
                    .clip(shape = LibraryTheme.shapes.pressCoverShape)
                    .defaultPlaceHolder(painter.isNeedPlaceholder(), LibraryTheme.shapes.pressCoverShape),
            )
            else -> {}
        }
        Spacer(modifier = Modifier.width(12.dp))

        // The brush is black from 0 to 85% of the column width, fades between 85% and 94%, and is
        // transparent from 94% to the end. The text column takes the width left after the cover,
        // the spacer and the two 48 dp buttons.
        Column(
            modifier = Modifier
                .weight(1f)
                .withTransparentContentBrush(
                    Brush.horizontalGradient(
                        0.00f to Color.Black,
                        0.85f to Color.Black,
                        0.94f to Color.Transparent,
                        1.0f to Color.Transparent
                    )
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = title,
                color = LibraryTheme.colors.textHeadline,
                style = LibraryTheme.typography.p4BoldComp
            )
            // A blank chapter drops the second line, leaving only the title.
            if (subTitle.isNotBlank()) {
                Text(
                    text = subTitle,
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.p4RegularComp
                )
            }
        }


        // The arrow runs the same onClick as the whole card. Clipping before clickable keeps the
        // ripple circular, and padding after clickable leaves a 24 dp icon inside a 48 dp touch
        // area.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_next_grey),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick)
                .padding(12.dp),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
        )
        // The cross only calls onHide. The card stays shown until the data flow or the caller's
        // isVisible changes.
        Image(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(onClick = onHide)
                .padding(12.dp),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary)
        )
    }
}

@Composable
private fun ProgressIndicator(
    modifier: Modifier,
    progressHeight: Dp,
    progressColor: Color,
    progress: Float,
) {
    // The lambda is remembered per colour and progress, so drawBehind gets the same instance until
    // one of them changes.
    val onDraw: DrawScope.() -> Unit = remember(progressColor, progress) {
        {
            val progressWidth = 2f
            // A 2 px stub at the start marks any progress above zero, even one too small to show
            // as a fill.
            drawRect(
                color = progressColor,
                size = size.copy(
                    width = if (progress > 0f) progressWidth else 0f,
                    height = size.height * 2f
                )
            )
            // The fill width is progress times the track width: at 0.25 on a 400 px track it is
            // 100 px. Values above 1 draw past the track's end. The height is twice the box height
            // and starts at the top, so it extends below the box.
            drawRoundRect(
                color = progressColor,
                cornerRadius = CornerRadius(12f),
                size = size.copy(
                    width = size.width * progress,
                    height = size.height * 2f
                )
            )
        }
    }
    // The box's stroke-coloured background forms the empty track, and drawBehind paints the fill
    // over it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(progressHeight)
            .background(LibraryTheme.colors.backgroundStroke)
            .drawBehind(onDraw)
    )
}
