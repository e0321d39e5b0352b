/*
 * Renders a rounded card that asks the user whether they like the app, with a headline and two
 * side-by-side buttons that forward their clicks to the caller's lambdas. It holds no state of its
 * own. Both callbacks default to no-ops, so the card can be shown without any handlers. The
 * caller's modifier carries the card's background and shape, while the inner text and row start
 * from fresh modifiers.
 */
package ru.telvolin.books.profile.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryInvertedButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun LikeAppWidget(
  modifier: Modifier = Modifier,
  notReallyClick: () -> Unit = {},
  ofCourseClick: () -> Unit = {}
) {
  // The background is chained after the caller's modifier, so any padding the caller passes sits
  // outside the grey rounded area.
  Column(
    modifier =
    modifier.background(
      color = LibraryTheme.colors.backgroundSecondary,
      shape = RoundedCornerShape(16.dp)
    ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Fixed spacers rather than Column padding give the 16dp top and bottom insets, while the
    // children add their own 16dp side padding.
    Spacer(modifier = Modifier.height(16.dp))
    Text(
      text = stringResource(id = R.string.profile_like_app),
      modifier = Modifier.padding(start = 16.dp, end = 16.dp),
      color = LibraryTheme.colors.textHeadline,
      style = LibraryTheme.typography.p3MediumComp
    )
    Spacer(modifier = Modifier.height(12.dp))
    Row(
      modifier = Modifier
        .padding(start = 16.dp, end = 16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // Weights are relative, so 0.45 and 0.45 split the row evenly after the 13dp spacer; for
      // example, a 300dp row gives each button (300 - 13) / 2 = 143.5dp.
      SecondaryInvertedButton(
        modifier = Modifier.weight(0.45f),
        text = stringResource(id = R.string.profile_not_really),
        onClick = notReallyClick
      )
      Spacer(modifier = Modifier.width(13.dp))
      PrimaryButton(
        modifier = Modifier.weight(0.45f),
        text = stringResource(id = R.string.profile_of_course),
        onClick = ofCourseClick
      )
    }
    Spacer(modifier = Modifier.height(16.dp))
  }
}
