/*
 * Draws one tappable favorites row inside a rounded BaseWidgetContainer: a tinted icon, a title
 * that takes the free width, and an optional count at the right end. The isPlaceHolder flag runs
 * through the whole row. It turns off clicks, puts placeholder modifiers on both texts, and forces
 * the count to show even when it is zero.
 */
package ru.telvolin.books.favorites.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.circleBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.BaseWidgetContainer

@Composable
internal fun FavoriteContainer(
  modifier: Modifier = Modifier,
  painter: Painter,
  title: String,
  count: Int,
  isPlaceHolder: Boolean,
  onClick: () -> Unit,
) {
  // Clicks are disabled while isPlaceHolder is true, so onClick only fires for loaded data; the
  // 20dp/12dp padding comes after clickable, so the touch area covers the padding.
  BaseWidgetContainer(
    modifier = modifier,
    inModifier = Modifier
      .clickable(
        enabled = !isPlaceHolder,
        onClick = onClick,
      )
      .padding(horizontal = 20.dp, vertical = 12.dp),
    shape = RoundedCornerShape(16.dp),
  ) {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
    ) {
      // The icon is decorative (null description) and always tinted with iconPrimary, whatever
      // colors the painter has.
      Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
          .size(44.dp)
          .circleBackground(12.dp),
        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
      )
      // weight(1f) gives the title all width left over after the icon and count, which pushes the
      // count to the right edge.
      Text(
        modifier = Modifier
          .padding(12.dp)
          .weight(1f)
          .defaultPlaceHolder(isPlaceHolder),
        text = title,
        color = LibraryTheme.colors.textPrimary,
        style = LibraryTheme.typography.p3RegularComp,
      )
      // A count of 0 on a loaded row hides the number, for example "Books 0" shows only "Books";
      // in placeholder mode the count is shown, so the row keeps its loaded layout.
      if (count > 0 || isPlaceHolder) {
        Text(
          modifier = Modifier.defaultPlaceHolder(
            visible = isPlaceHolder,
            shape = RoundedCornerShape(8.dp),
          ),
          text = count.toString(),
          color = LibraryTheme.colors.textSecondary,
          style = LibraryTheme.typography.p3RegularComp,
        )
      }
    }
  }
}
