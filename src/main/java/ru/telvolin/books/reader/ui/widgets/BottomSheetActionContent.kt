/*
 * Renders the action buttons of a bottom sheet. Each kind is a sealed subclass that carries its
 * own data and click callbacks, and it draws itself through the shared composable Draw, so a
 * caller can hold a mixed list and call Draw on each one. Every variant sizes its control to 32 dp
 * and tints its icon with the theme's secondary active control colour. The bookmark variant swaps
 * its button for a spinner while a request is pending. The catalog variant layers an animation
 * under its button.
 */
package ru.telvolin.books.reader.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.animations.BookmarkAnimation

sealed class BottomSheetActionContent {

    @Composable
    abstract fun Draw()

    data class DrawableActionContent(@DrawableRes val drawableRes: Int, val onClick: () -> Unit) :
        BottomSheetActionContent() {

        @Composable
        override fun Draw() {
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(32.dp)
            ) {
                Image(
                    painter = painterResource(id = drawableRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.controlSecondaryActive)
                )
            }
        }
    }

    /**
     * The onClick callback gets true when the current state is NONE, so the tap should add the
     * bookmark. It gets false when the state is ADDED.
     */
    data class BookMarksActionContent(
        val bookMarkState: WishState, val onClick: (Boolean) -> Unit
    ) : BottomSheetActionContent() {

        @Composable
        override fun Draw() {
            when (bookMarkState) {
                // The 20 dp spinner sits centred in a 32 dp box, so it takes the same space as the
                // button and the layout does not shift when the state changes. No click handler is
                // attached while a request is pending.
                WishState.IN_PROGRESS -> Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = LibraryTheme.colors.controlSecondaryActive,
                        strokeWidth = 1.5.dp
                    )
                }

                else -> {
                    // The resource id is keyed on bookMarkState, so it is only chosen again when
                    // the state changes.
                    val drawableRes = remember(bookMarkState) {
                        when (bookMarkState) {
                            WishState.ADDED -> R.drawable.ic_bookmark_fill
                            WishState.NONE -> ru.telvolin.books.reader.R.drawable.pdf_reader_ic_bookmark_empty
                            // This branch is never reached, because the outer when already handles
                            // IN_PROGRESS. It exists only to keep this when exhaustive.
                            WishState.IN_PROGRESS -> 0
                        }
                    }
                    // For example, NONE calls onClick(true) and ADDED calls onClick(false).
                    IconButton(
                        onClick = { onClick(bookMarkState == WishState.NONE) },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Image(
                            painter = painterResource(id = drawableRes),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(LibraryTheme.colors.controlSecondaryActive)
                        )
                    }
                }

            }
        }
    }

    data class CatalogActionContent(
        @DrawableRes val drawableRes: Int,
        val isAnimationRunning: Boolean,
        val onClick: () -> Unit,
        val onAnimationEnd: () -> Unit
    ) : BottomSheetActionContent() {
        @Composable
        override fun Draw() {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // The animation is drawn first, so the IconButton is stacked above it. The unsized
                // Box takes the size of the larger of the two.
                BookmarkAnimation(isAnimationRunning, onAnimationEnd)

                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(32.dp)
                ) {
                    Image(
                        painter = painterResource(id = drawableRes),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(LibraryTheme.colors.controlSecondaryActive)
                    )
                }
            }
        }
    }
}
