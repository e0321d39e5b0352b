/*
 * Draws a school subscription banner as a rounded, shadowed card with a title, a status badge and
 * a description, followed by a manage button below the card. Tapping the card calls onClick, and
 * the button calls onOtherSubscriptionClick, so the two actions stay separate. The default
 * modifier only adds 20 dp of horizontal padding, and passing any modifier replaces that padding.
 */
package ru.telvolin.books.profile.ui.widget.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.widget.SubscriptionBadgeWidget
import ru.telvolin.books.ui.compose.widget.SubscriptionStatusUiEntity

/**
 * Keeps no state and reads no subscription data, so every call draws the same texts and badge, and
 * only the two callbacks differ.
 */
@Composable
fun BaseSchoolBannerWidget(
    onClick: () -> Unit,
    onOtherSubscriptionClick: () -> Unit,
    modifier: Modifier = Modifier.padding(horizontal = 20.dp),
) {
    // The caller's modifier applies only to this outer column, so the card and the button share
    // its width and padding.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The shadow comes before the background so it is drawn under the card. The clickable
        // comes before the padding, so the 16 and 20 dp padded area responds to taps too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .mtsShadow(8.dp, RoundedCornerShape(16.dp))
                .background(LibraryTheme.colors.backgroundPrimaryElevated, RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(R.string.ui_subscription_school),
                    color = LibraryTheme.colors.textHeadline,
                    fontSize = 24.sp,
                    textAlign = TextAlign.Start,
                    style = LibraryTheme.typography.promo2LongWide,
                )
                // The status is always built as Active here. It does not depend on any input.
                SubscriptionBadgeWidget(
                    status = SubscriptionStatusUiEntity.Active(
                        UiText.ResourceText(R.string.app_subscription_status_active),
                    ),
                )
            }
            Text(
                text = stringResource(R.string.ui_subscription_school_description),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
                style = LibraryTheme.typography.p3RegularComp,
            )
        }
        // Its label comes from the profile module's resources, unlike the other strings, which
        // come from the ui module.
        SecondaryButton(
            modifier = Modifier.padding(top = 20.dp),
            text = stringResource(ru.telvolin.books.profile.R.string.profile_subscription_manage),
            onClick = onOtherSubscriptionClick,
        )
    }
}
