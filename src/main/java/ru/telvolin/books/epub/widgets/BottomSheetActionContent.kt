/*
 * Models the action buttons of a bottom sheet as a closed set of variants, each rendering itself
 * through the shared Draw composable. A caller builds a variant with its data and click lambdas,
 * then calls Draw during composition. The icon buttons are 32 dp and tinted with the theme's
 * secondary active control color. Clicks go straight to the lambdas the variant holds.
 */
package ru.telvolin.books.epub.widgets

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

	data class DrawableActionContent(
		@DrawableRes val drawableRes: Int,
		val onClick: () -> Unit
	) : BottomSheetActionContent() {

		@Composable
		override fun Draw() {
			IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
				Image(
					painter = painterResource(id = drawableRes),
					contentDescription = null,
					colorFilter = ColorFilter.tint(LibraryTheme.colors.controlSecondaryActive)
				)
			}
		}
	}

	/**
	 * Puts BookmarkAnimation under the icon button in a centered Box. isAnimationRunning and
	 * onAnimationEnd are only passed through, so the caller keeps the animation flag.
	 */
	data class CatalogActionContent(
		@DrawableRes val drawableRes: Int,
		val isAnimationRunning: Boolean,
		val onClick: () -> Unit,
		val onAnimationEnd: () -> Unit
	) : BottomSheetActionContent() {

		@Composable
		override fun Draw() {
			Box(
				contentAlignment = Alignment.Center
			) {
				BookmarkAnimation(
					isAnimationRunning,
					onAnimationEnd
				)

				IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
					Image(
						painter = painterResource(id = drawableRes),
						contentDescription = null,
						colorFilter = ColorFilter.tint(LibraryTheme.colors.controlSecondaryActive)
					)
				}
			}
		}
	}

	data class BookMarksActionContent(
		val bookMarkState: WishState,
		val onClick: (createBookmark: Boolean) -> Unit
	) : BottomSheetActionContent() {

		@Composable
		override fun Draw() {
			when (bookMarkState) {
				WishState.IN_PROGRESS -> {
					// While the bookmark change is pending, a 20 dp spinner sits in a 32 dp box,
					// matching the size of the icon buttons.
					Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
						CircularProgressIndicator(
							modifier = Modifier.size(20.dp),
							color = LibraryTheme.colors.controlSecondaryActive,
							strokeWidth = 1.5.dp
						)
					}
				}

				WishState.NONE, WishState.ADDED -> {
					// The icon is recomputed only when bookMarkState changes. The IN_PROGRESS arm
					// only keeps the when exhaustive, since that state is handled by the branch
					// above.
					val icon = remember(bookMarkState) {
						when (bookMarkState) {
							WishState.ADDED -> R.drawable.ic_bookmark_fill
							WishState.NONE -> ru.telvolin.books.epub.R.drawable.epub_reader_ic_bookmark_empty
							WishState.IN_PROGRESS -> 0
						}
					}
					// Passes true (create a bookmark) when the state is NONE and false when it is
					// ADDED, so one button toggles the bookmark.
					IconButton(onClick = { onClick.invoke(bookMarkState == WishState.NONE) }, modifier = Modifier.size(32.dp)) {
						Image(
							painter = painterResource(id = icon),
							contentDescription = null,
							colorFilter = ColorFilter.tint(LibraryTheme.colors.controlSecondaryActive)
						)
					}
				}
			}
		}
	}

	/**
	 * Each variant renders its own content here, so a caller can draw any action without checking
	 * which variant it holds.
	 */
	@Composable
	abstract fun Draw()
}
