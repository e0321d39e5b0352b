/*
 * Draws the card for an archived subscription inside SubscriptionWidget: the title, a line built
 * from the activeBefore value, and a manage button that calls onSubscriptionClick.
 */
package ru.telvolin.books.profile.ui.widget.subscription

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.entity.ui.ClientSubscriptionUiEntity
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun ArchiveSubscriptionWidget(
    data: ClientSubscriptionUiEntity.Archive,
    modifier: Modifier = Modifier,
    onSubscriptionClick: () -> Unit
) {
    // The caller's modifier reaches only this outer container; each child gets a fresh Modifier.
    SubscriptionWidget(modifier) {
        Text(
            text = data.title,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.h4Wide,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // activeBefore fills the format argument of the string resource, so the resource text
        // decides where the value appears.
        Text(
            text = stringResource(R.string.profile_archive_subscription_active_before, data.activeBefore),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3RegularComp,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Only the button gets the isPlaceHolder flag; both Text items render data as given.
        SecondaryButton(
            modifier = Modifier,
            text = stringResource(ru.telvolin.books.profile.R.string.profile_subscription_manage),
            onClick = onSubscriptionClick,
            placeholder = data.isPlaceHolder
        )
    }
}
