/*
 * Shows an account summary as a full-width column of two stacked texts: a heading and a coin count
 * below it. Both texts are plural strings whose form is chosen by `amount`. `isFrozen` only
 * decides which heading resource is used. The count line is the same either way.
 */
package ru.telvolin.books.coins.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import ru.telvolin.books.coins.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun AccountWidget(
    backgroundColor: Color = Color.Transparent,
    amount: Int,
    isFrozen: Boolean = false
) {
    // Plural forms come from the Android `Resources` of the current composition's context, since
    // each text below needs `getQuantityString` with `amount`.
    val resources = LocalContext.current.resources
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Here `amount` only picks the plural form; no format argument is passed, so the heading
        // text does not include the number itself.
        Text(
            text = if (isFrozen)
                resources.getQuantityString(R.plurals.coins_account_title_frozen, amount)
            else
                resources.getQuantityString(R.plurals.coins_account_title, amount),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p3RegularComp,
        )

        // `amount` is passed twice: first to pick the plural category, then as the format
        // argument, so 5 picks the form for 5 and also fills 5 into the string.
        Text(
            text = resources.getQuantityString(R.plurals.coins_count_with_name, amount, amount),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h3Wide
        )
    }
}
