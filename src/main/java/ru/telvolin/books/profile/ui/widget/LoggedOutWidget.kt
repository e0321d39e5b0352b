/*
 * Shows the profile's signed-out state as an explanatory line of text above a login button that
 * calls onLoginClick. The Column's Center arrangement only has an effect when the caller's
 * modifier makes it taller than its content.
 */
package ru.telvolin.books.profile.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun LoggedOutWidget(modifier: Modifier = Modifier, onLoginClick: () -> Unit) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center
  ) {
    // The text fills the width with 12dp above and below, so its left alignment is measured
    // against the full column width.
    Text(
      text = stringResource(id = R.string.profile_no_authorize_title),
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 12.dp),
      color = LibraryTheme.colors.textPrimary,
      textAlign = TextAlign.Left,
      style = LibraryTheme.typography.p3RegularComp
    )
    // The label comes from the shared ui module's resources, so it is qualified in full to avoid
    // the profile module's R import.
    PrimaryButton(
      text = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
      onClick = onLoginClick
    )
  }
}
