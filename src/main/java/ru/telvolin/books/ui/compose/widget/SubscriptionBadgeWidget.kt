/*
 * Draws a small rounded badge for a subscription status. The status picks the background color,
 * only Inactive adds a leading icon, and every status shows its description in greyscale0 text.
 * When isPlaceholder is true, defaultPlaceHolder is applied on top of the background, using the
 * same 6dp rounded shape.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun SubscriptionBadgeWidget(
    modifier: Modifier = Modifier,
    status: SubscriptionStatusUiEntity,
    isPlaceholder: Boolean = false
) {
    // Active maps to normalApple, and Available and Awaiting share darkBanana. The else branch
    // catches Inactive, Canceled and Suspend, which all get normalOrange.
    val backgroundColor = when (status) {
        is SubscriptionStatusUiEntity.Active -> LibraryTheme.colors.normalApple
        is SubscriptionStatusUiEntity.Available, is SubscriptionStatusUiEntity.Awaiting -> LibraryTheme.colors.darkBanana
        else -> LibraryTheme.colors.normalOrange
    }
    // The background is set before defaultPlaceHolder in the modifier chain, so the placeholder
    // styling comes after it. Both use 6dp corners so their outlines match.
    Box(
        modifier = modifier
            .background(
                shape = RoundedCornerShape(6.dp),
                color = backgroundColor
            ).defaultPlaceHolder(isPlaceholder, RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only Inactive gets the 12dp icon and a 6dp gap before the text. Every other status
            // shows the text alone.
            if (status is SubscriptionStatusUiEntity.Inactive) {
                Image(
                    painter = painterResource(R.drawable.app_subscriptions_status_inactive),
                    contentDescription = "неактивна",
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            Text(
                text = status.description.asString(),
                color = LibraryTheme.colors.greyscale0,
                style = LibraryTheme.typography.p4MediumComp,
            )
        }
    }
}
