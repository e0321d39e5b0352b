/*
 * Shows a client's subscription block by choosing one child widget from the runtime type of data
 * and placing it in a column aligned top-start. Content widgets get 20.dp of horizontal inset,
 * while banners fill the full width edge to edge. The two click callbacks go to the child widgets
 * unchanged, and this function holds no state of its own.
 */
package ru.telvolin.books.profile.ui.widget.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.entity.ui.ClientSubscriptionUiEntity

@Composable
internal fun ClientSubscriptionWidget(
    modifier: Modifier,
    data: ClientSubscriptionUiEntity,
    onSubscriptionClick: () -> Unit,
    onSchoolClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each branch builds a new Modifier instead of extending the caller's modifier. This keeps
        // the column's own sizing or padding from being applied a second time to the child.
        when (data) {
            is ClientSubscriptionUiEntity.School -> {
                // The 20.dp side padding here matches the ClientSubscriptions and Archive
                // branches, so their content lines up at the same inset.
                BaseSchoolBannerWidget(
                    onClick = onSchoolClick,
                    onOtherSubscriptionClick = onSubscriptionClick,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            }

            is ClientSubscriptionUiEntity.Placeholder -> {
                // Placeholder is drawn as the Banner.PlaceHolder state with no side padding, so it
                // spans the full width just like a real banner.
                SubscriptionBanner(
                    modifier = Modifier.fillMaxWidth(),
                    state = ClientSubscriptionUiEntity.Banner.PlaceHolder
                )
            }

            is ClientSubscriptionUiEntity.ClientSubscriptions -> {
                BaseSubscriptionWidget(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    data = data,
                    resumeButtonState = data.resumeButtonState,
                    repeatButtonState = data.repeatButtonState
                )
            }

            is ClientSubscriptionUiEntity.Archive -> {
                ArchiveSubscriptionWidget(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    data = data,
                    onSubscriptionClick = onSubscriptionClick
                )
            }

            is ClientSubscriptionUiEntity.Banner -> {
                // Banner variants pass data as the state and use fillMaxWidth with no padding, so
                // they run edge to edge, unlike the padded content branches.
                SubscriptionBanner(
                    modifier = Modifier.fillMaxWidth(),
                    state = data
                )
            }
        }
    }
}
