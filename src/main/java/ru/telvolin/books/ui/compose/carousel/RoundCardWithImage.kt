/*
 * Draws small round badges whose icons are tinted to theme colours. Both composables build their
 * modifier chain in the same order: shadow, circular background, an optional hairline border
 * passed to thenIf with isNeedBorder, then 5dp padding. RoundCardWithImage fixes one icon inside a
 * 24dp circle. AudioBookLabel sizes itself around two icons placed side by side.
 */
package ru.telvolin.books.ui.compose.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.utils.thenIf

@Composable
fun RoundCardWithImage(
  painter: Painter,
  modifier: Modifier = Modifier,
  backgroundColor: Color = LibraryTheme.colors.backgroundModal,
  borderColor: Color = LibraryTheme.colors.backgroundSecondary,
  iconColor: Color = LibraryTheme.colors.iconSecondary,
  elevation: Dp = 1.dp,
  isNeedBorder: Boolean = false
) {
  // Shadow, background and border come before padding, so they cover the full 24dp. Only the inner
  // 24 − 2×5 = 14dp is left for the icon.
  Box(
    modifier = modifier
      .size(24.dp)
      .mtsShadow(
        elevation = elevation,
        shape = CircleShape
      )
      .background(
        color = backgroundColor,
        shape = CircleShape
      )
      .thenIf(isNeedBorder) {
        Modifier.border(0.5.dp, borderColor, CircleShape)
      }
      .padding(5.dp)
      // Lay out as a square of the larger side, centering the content vertically
      .layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)

        val height = placeable.height
        val width = placeable.width
        // The side is the larger of the two measured sizes. Example: a 14×10 px content gives a 14
        // px square and a vertical offset of (14 − 10) / 2 = 2. An odd difference rounds down, so
        // the content sits 1 px higher than centre.
        val heightCircle = if (width > height) width else height

        layout(heightCircle, heightCircle) {
          // With x fixed at 0, placeRelative's right-to-left mirroring leaves the horizontal
          // position unchanged.
          placeable.placeRelative(0, (heightCircle - height) / 2)
        }
      },
    contentAlignment = Alignment.Center
  ) {
    // FillBounds stretches the painter to the image bounds even if its aspect ratio differs. The
    // tint recolours every non-transparent pixel with iconColor.
    Image(
      modifier = Modifier,
      painter = painter,
      contentDescription = null,
      contentScale = ContentScale.FillBounds,
      colorFilter = ColorFilter.tint(iconColor),
    )
  }
}

@Composable
fun AudioBookLabel(
  modifier: Modifier = Modifier,
  bookPainter: Painter,
  audioPainter: Painter,
  backgroundColor: Color = LibraryTheme.colors.backgroundModal,
  borderColor: Color = LibraryTheme.colors.backgroundSecondary,
  iconTextColor: Color = LibraryTheme.colors.iconSecondary,
  iconAudioColor: Color = LibraryTheme.colors.iconSecondary,
  elevation: Dp = 1.dp,
  isNeedBorder: Boolean = false
) {
  // No fixed size here. CircleShape on the wider-than-tall row produces a pill outline rather than
  // a circle.
  Row(
    modifier = modifier
      .mtsShadow(
        elevation = elevation,
        shape = CircleShape
      )
      .background(
        color = backgroundColor,
        shape = CircleShape
      )
      .thenIf(isNeedBorder) {
        Modifier.border(0.5.dp, borderColor, CircleShape)
      }
      .padding(5.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // The audio icon is emitted first, so it appears at the start side.
    Image(
      modifier = Modifier,
      painter = audioPainter,
      contentDescription = null,
      contentScale = ContentScale.FillBounds,
      colorFilter = ColorFilter.tint(iconAudioColor),
    )
    Image(
      modifier = Modifier,
      painter = bookPainter,
      contentDescription = null,
      contentScale = ContentScale.FillBounds,
      colorFilter = ColorFilter.tint(iconTextColor),
    )
  }
}
