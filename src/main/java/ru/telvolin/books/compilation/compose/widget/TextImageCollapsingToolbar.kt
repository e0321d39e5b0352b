/*
 * Builds the collapsing header for a loaded compilation screen and hands it to
 * CommonCollapsingToolbar together with the scrolling body. The toolbar passes a progress value to
 * the header lambda. When progress is above zero, the header draws the cover image, a darkening
 * gradient and the title. The back, share and save icons are always drawn, and their tint flips at
 * the same threshold. The save button's click goes through the wish state to the card API's
 * collection click handler, and a spinner replaces the button while the wish state is IN_PROGRESS.
 */
package ru.telvolin.books.compilation.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.compilation.ui.ContentDataCompilation
import ru.telvolin.books.entity.pojo.changeWishState
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.collapsing.snap.CollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.common.collapsing.snap.rememberCollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.collapsingtoolbar.CommonCollapsingToolbar
import ru.telvolin.books.ui.ext.isTablet

@Composable
internal fun TextImageCollapsingToolbar(
    modifier: Modifier = Modifier,
    collectionCoverImage: LoadingPainter,
    state: CollapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState(),
    contentState: ContentDataCompilation.LoadedData,
    body: @Composable () -> Unit
) {
    // The lambda is kept in remember and keyed on wishState, so it is rebuilt whenever the wish
    // state changes. That way changeWishState always sees the current state and not the one
    // captured on first composition.
    val onClickSaveCompilation: () -> Unit = remember(contentState.wishState) {
        {
            contentState.wishState.changeWishState(
                contentState.compilationContentCardApi::onBookCollectionStateClick
            )
        }
    }

    // The header is drawn inside the toolbar's BoxScope, which lets CompilationExpandedToolbar
    // align its children with align().
    CommonCollapsingToolbar(
        modifier = modifier.fillMaxSize(),
        state = state,
        expandedToolbar = { progress ->
            CompilationExpandedToolbar(
                title = contentState.titleCollection,
                progress = progress,
                painter = collectionCoverImage,
                state = contentState.wishState.toWishUiState(),
                onBackPress = contentState.compilationContentCardApi::onBackClick,
                onClickSaveCompilation = onClickSaveCompilation,
                onClickShare = contentState.compilationContentCardApi::onClickShare
            )

        },
        body = body
    )
}

@Composable
private fun BoxScope.CompilationExpandedToolbar(
    title: String,
    progress: Float,
    painter: LoadingPainter,
    state: WishUiState,
    onBackPress: () -> Unit,
    onClickSaveCompilation: () -> Unit,
    onClickShare: () -> Unit
) {
    val isTablet = isTablet()
    // Tablets get a taller header (326dp against 256dp). The image and the gradient box both use
    // this value, so they keep the same height.
    val headerHeight = remember(isTablet) { if (isTablet) 326.dp else 256.dp }
    // When progress is zero, the image, gradient and title are skipped entirely. Only the icon row
    // is drawn.
    if (progress > 0) {
        Image(
            painter = painter.painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight)
                .graphicsLayer(
                    remember<GraphicsLayerScope.() -> Unit>(progress) {
                        {
                            // Below 0.65 the image alpha follows progress directly. For example,
                            // 0.5 gives half opacity, while 0.7 and anything above it give full
                            // opacity.
                            alpha = if (progress > 0.65f) 1f else progress
                        }
                    }
                )
                .defaultPlaceHolder(painter.isNeedPlaceholder()),
            contentScale = ContentScale.Crop,
        )

        // The gradient box is drawn after the image with the same width and height, so it sits on
        // top of the cover. It darkens the lower part of the cover, behind the bottom-aligned
        // title.
        Box(
            modifier = Modifier
                .background(gradientOnExpandedToolbar.let { Brush.verticalGradient(it) })
                .fillMaxWidth()
                .height(headerHeight)
        )

        // The title is aligned to the bottom start of the toolbar box. It has 20dp insets on the
        // start, end and bottom.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .align(Alignment.BottomStart),
            color = LibraryTheme.colors.greyscale0,
            textAlign = TextAlign.Start,
            style = LibraryTheme.typography.h4Wide
        )
    }

    ToolbarIcon(
        modifier = Modifier
            .padding(start = 12.dp, top = 2.dp)
            .align(Alignment.TopStart),
        onClick = onBackPress,
        progress = progress,
        icon = R.drawable.arrow_back
    )

    Row(
        modifier = Modifier
            .padding(end = 16.dp)
            .align(Alignment.TopEnd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ToolbarIcon(
            onClick = onClickShare,
            progress = progress,
            icon = R.drawable.ui_ic_share
        )

        // For IN_PROGRESS the icon id is 0, but it never reaches painterResource. The branch below
        // shows a spinner instead of ToolbarIcon in that state.
        val icon: Int = when (state) {
            WishUiState.IN_PROGRESS -> 0

            // An already added compilation shows the minus icon, and one that is not added shows
            // the plus icon.
            WishUiState.ADDED -> {
                R.drawable.ui_ic_wish_minus
            }

            WishUiState.NONE -> {
                R.drawable.ui_ic_wish_button_plus
            }
        }
        
        if (state == WishUiState.IN_PROGRESS) {
            // The spinner switches color at the same 0.2 progress threshold as the icon tint, so
            // it matches the neighbouring icons.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(16.dp)
                    .size(24.dp),
                color = if (progress < 0.2f) LibraryTheme.colors.backgroundPrimary else LibraryTheme.colors.backgroundInverted,
                strokeWidth = 2.5.dp
            )
        } else {
            ToolbarIcon(
                onClick = onClickSaveCompilation,
                progress = progress,
                icon = icon
            )
        }
    }
}

/**
 * Draws one clickable toolbar icon. Its tint depends only on progress: iconPrimary below 0.2 and
 * greyscale0 from 0.2 up. For example, 0.1 gives iconPrimary and 0.3 gives greyscale0.
 */
@Composable
private fun ToolbarIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    progress: Float,
    @DrawableRes icon: Int
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The icon id must be a valid drawable resource, because painterResource loads it
        // directly.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (progress < 0.2f) {
                    LibraryTheme.colors.iconPrimary
                } else {
                    LibraryTheme.colors.greyscale0
                }
            )
        )
    }
}

/**
 * There are two black stops, with alpha 70 and 205 out of 255. Because verticalGradient runs top
 * to bottom, the overlay gets darker toward the bottom of the header.
 */
private val gradientOnExpandedToolbar = listOf(
    Color(0, 0, 0, 70),
    Color(0, 0, 0, 205),
)
