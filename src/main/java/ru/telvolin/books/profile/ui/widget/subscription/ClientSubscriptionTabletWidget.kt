/*
 * Shows a client's subscription block for the tablet layout by choosing one child widget from the
 * runtime type of data and placing it in a column aligned top-start. The caller's modifier applies
 * only to that column. The two click callbacks go to the child widgets unchanged, and this
 * function holds no state of its own.
 */
package ru.telvolin.books.profile.ui.widget.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.profile.entity.ui.ClientSubscriptionUiEntity

@Composable
internal fun ClientSubscriptionTabletWidget(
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
        // onSubscriptionClick reaches the School and Archive branches. onSchoolClick reaches only
        // School. ClientSubscriptions gets no callbacks, only the resume and repeat button states
        // read from data.
        when (data) {
            is ClientSubscriptionUiEntity.School -> {
                BaseSchoolBannerWidget(
                    onClick = onSchoolClick,
                    onOtherSubscriptionClick = onSubscriptionClick
                )
            }

            is ClientSubscriptionUiEntity.Placeholder -> {
                // Placeholder is not passed on as it is; it is shown as the Banner.PlaceHolder
                // state, stretched to full width.
                SubscriptionBanner(
                    modifier = Modifier.fillMaxWidth(),
                    state = ClientSubscriptionUiEntity.Banner.PlaceHolder
                )
            }

            is ClientSubscriptionUiEntity.ClientSubscriptions -> {
                BaseSubscriptionWidget(
                    data = data,
                    resumeButtonState = data.resumeButtonState,
                    repeatButtonState = data.repeatButtonState
                )
            }

            is ClientSubscriptionUiEntity.Archive -> {
                ArchiveSubscriptionWidget(
                    data = data,
                    onSubscriptionClick = onSubscriptionClick
                )
            }

            is ClientSubscriptionUiEntity.Banner -> {
                // The Banner variant is itself the banner state, so data is passed directly. No
                // fillMaxWidth is set here, so its width is left to SubscriptionBanner.
                SubscriptionBanner(state = data)
            }
        }
    }
}
