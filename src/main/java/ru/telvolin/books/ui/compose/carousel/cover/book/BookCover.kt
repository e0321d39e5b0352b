/*
 * Draws a book cover in Compose: a painter image stretched to fill the caller's modifier bounds
 * and clipped to a rounded shape, with narrow gradient strips along the left edge that mimic a
 * spine. BookCover can also tint the whole cover when the book is unavailable. Both composables
 * stack their children in a Box, so later children paint over earlier ones: the image first, then
 * the strips, then the tint. Both functions build their strip brushes from the colour lists
 * declared at file level.
 */
package ru.telvolin.books.ui.compose.carousel.cover.book

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.theme.getColor

/** left edge shadow colors */
private val startCover1 = getColor("#31464646")
private val startCover2 = getColor("#00464646")

/** spine highlight colors */
private val centerCover1 = getColor("#20FFFFFF")
/**
 * Both first stops are equal, so a brush over stops at 0, 0.5 and 1 holds one tint across the
 * first half and fades to transparent only in the second half.
 */
private val centerCover2 = getColor("#20FFFFFF")
private val centerCover3 = getColor("#00FFFFFF")

private val endCover1 = getColor("#00FFFFFF")
private val endCover2 = getColor("#30464646")
private val endCover3 = getColor("#25000000")

private val unavailableBlur = getColor("#F2F3F7")
private val unavailableBlurDark = getColor("#626C77")

/** gradients **/
private val coverGradientStart = listOf(startCover1, startCover2)
private val coverGradientCenter = listOf(centerCover1, centerCover2, centerCover3)
private val coverGradientEnd = listOf(endCover1, endCover2, endCover3)

/** book cover with opportunity to select custom shape **/
@Composable
fun BookCover(
  painter: Painter,
  modifier: Modifier,
  isNeedCoverGradient: Boolean = true,
  isAvailable: Boolean = true,
  shape: RoundedCornerShape = LibraryTheme.shapes.bookCoverShape,
) {
  // Read here so the overlay colour below follows the theme's dark flag.
  val colors = LibraryTheme.colors

  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {

    // FillBounds stretches the painter to the box on both axes without keeping its aspect ratio,
    // and the clip keeps the image inside the rounded corners.
    Image(
      painter				= painter ,
      contentDescription 	= null				,
      modifier			= Modifier
        .fillMaxSize()
        .clip(shape),
      contentScale		= ContentScale.FillBounds
    )

    if (isNeedCoverGradient) {
      // The strips sit side by side from the left: a 4dp shadow, a 1dp unpainted gap, a 2dp
      // highlight, then a 2dp end shade, 9dp in all, each as tall as the box.
      Row(
        modifier = Modifier
          .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {

        Spacer(
          modifier = Modifier
            .background(brush = Brush.horizontalGradient(coverGradientStart))
            .fillMaxHeight()
            .width(4.dp)
        )

        Spacer(
          modifier = Modifier
            .padding(start = 1.dp)
            .background(brush = Brush.verticalGradient(coverGradientCenter))
            .fillMaxHeight()
            .width(2.dp)
        )

        Spacer(
          modifier = Modifier
            .background(brush = Brush.horizontalGradient(coverGradientEnd))
            .fillMaxHeight()
            .width(2.dp)
        )
      }
    }

    // Drawn after the image and strips, so the 70% alpha tint covers both, and clipped to the same
    // shape as the image.
    if (!isAvailable) {
      Box(
        modifier = Modifier
          .fillMaxSize()
          .clip(shape)
          .background(
            if (colors.isDark) unavailableBlurDark.copy(alpha = 0.7f)
            else unavailableBlur.copy(alpha = 0.7f)
          )
      )
    }

  }
}

@Deprecated(message = "Don`t use this!!! Only for 1 case - in AngleWidget")
@Composable
fun AngleBookCover(
  modifier: Modifier,
  painter: Painter,
  shape: RoundedCornerShape,
) {

  // Uses the same layering as BookCover, but the strips are always drawn, there is no unavailable
  // tint, and the caller must pass the shape.
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {

    Image(
      painter				= painter ,
      contentDescription 	= null				,
      modifier			= Modifier
        .fillMaxSize()
        .clip(shape),
      contentScale		= ContentScale.FillBounds
    )

    Row(
      modifier = Modifier
        .fillMaxHeight(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {

      Spacer(
        modifier = Modifier
          .background(brush = Brush.horizontalGradient(coverGradientStart))
          .fillMaxHeight()
          .width(4.dp)
      )

      Spacer(
        modifier = Modifier
          .padding(start = 1.dp)
          .background(brush = Brush.horizontalGradient(coverGradientCenter))
          .fillMaxHeight()
          .width(2.dp)
      )

      Spacer(
        modifier = Modifier
          .padding(start = 1.dp)
          .background(brush = Brush.horizontalGradient(coverGradientEnd))
          .fillMaxHeight()
          .width(2.dp)
      )
    }
  }
}
