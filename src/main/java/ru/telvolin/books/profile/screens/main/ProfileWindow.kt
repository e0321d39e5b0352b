/*
 * Renders the profile screen as one vertically scrolling column inside a collapsing toolbar that
 * supports pull-to-refresh. Six flows from ProfileViewModel are collected as Compose state, and
 * any new emission recomposes the affected rows. Every tap is handed back to the view model as a
 * method reference, except the positive rating button, which opens the store page directly.
 * Scrolling to promo codes takes two steps: the promo row stores its layout offset in remembered
 * state, and a long-lived effect reads that offset whenever the view model emits a scroll request.
 */
package ru.telvolin.books.profile.screens.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import ru.telvolin.books.core.manager.localImagePainter
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.entity.LoginState
import ru.telvolin.books.profile.ui.widget.IconArrowWidget
import ru.telvolin.books.profile.ui.widget.LikeAppWidget
import ru.telvolin.books.profile.ui.widget.LoggedOutWidget
import ru.telvolin.books.profile.ui.widget.UserInformationWidget
import ru.telvolin.books.profile.ui.widget.subscription.ClientSubscriptionWidget
import ru.telvolin.books.profile.utils.openPlayMarket
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.swiperefresh.TextCollapsingToolbarWithSwipeRefresh
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.context

/**
 * Shared by every IconArrowWidget row and by the horizontal insets of the header and share button,
 * so all rows keep the same spacing.
 */
private val verticalPadding = 20.dp
private val horizontalPadding = 20.dp

/**
 * Suppresses the LongMethod check for this function, because every menu row is laid out inline
 * here.
 */
@Suppress("LongMethod")
@Composable
internal fun ProfileWindow(viewModel: ProfileViewModel) {
    // Each property delegates to a Compose State, so reading it inside the body subscribes this
    // composable to that flow.
    val loginState by viewModel.loginState.collectAsState()
    val avatarState by viewModel.avatarState.collectAsState()
    val profileState by viewModel.profileState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val clientSubscriptionsState by viewModel.clientSubscriptionsState.collectAsState()
    val adultState by viewModel.adultState.collectAsState()
    // Read once in composable scope, so the click lambdas below, which run outside composition,
    // can use it.
    val context = context

    // Pull-to-refresh stays disabled while the subscription block is still a placeholder.
    TextCollapsingToolbarWithSwipeRefresh(
        title = stringResource(id = R.string.profile_name_profile),
        isRefreshing = isRefreshing,
        swipeEnabled = !clientSubscriptionsState.isPlaceHolder,
        onRefresh = viewModel::onRefresh
    ) {
        // The Y offset, in pixels, of the promo codes row within the scrolling column. It starts
        // at 0f, so a scroll request that arrives before the first layout scrolls to the top. It
        // is written by onGloballyPositioned on the promo row.
        var promoCodePosition: Float by remember { mutableStateOf(0f) }
        // The same instance drives the Column's verticalScroll and the effect above it, so
        // scrollTo moves the visible list.
        val scrollState = rememberScrollState()
        // Scrolls the list to the promo codes item on request
        LaunchedEffect(key1 = Unit, block = {
            viewModel.scrollToPromoCode.collect {
                // The key is Unit, so the collector starts once when this content enters
                // composition and lasts for as long as it stays there. Each event reads the
                // current position when it arrives, not the value at launch. For example, an
                // offset of 412.6f becomes a jump of 413 px, with no animation.
                scrollState.scrollTo(value = promoCodePosition.roundToInt())
            }
        })

        // positionInParent on the child rows is measured against this Column, which is the
        // scrolled content, so the offsets are in the same units as scrollState values.
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            Spacer(modifier = Modifier.height(10.dp))
            // The match covers all three LoginState values. INITIAL draws no header, so the header
            // only appears once the login state is known.
            when (loginState) {
                LoginState.LOGGED_IN -> {
                    // The all-services click passes the captured context to the view model; the
                    // edit click needs no arguments.
                    UserInformationWidget(
                        modifier = Modifier.padding(horizontal = horizontalPadding),
                        avatarPainter = localImagePainter(
                            avatarState.path,
                            avatarState,
                            ru.telvolin.books.ui.R.drawable.ic_avatar_empty
                        ),
                        name = profileState.name,
                        phone = profileState.phone,
                        onClickChange = viewModel::onUserProfileClick,
                        onClickAllServices = {
                            viewModel.onAllServicesClicked(context)
                        }
                    )
                }
                LoginState.LOGGED_OUT -> {
                    LoggedOutWidget(
                        modifier = Modifier.padding(horizontal = horizontalPadding),
                        onLoginClick = viewModel::onLoginClick
                    )
                }
                LoginState.INITIAL -> Unit
            }

            // Shown for every login state, directly below the header.
            ClientSubscriptionWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 24.dp,
                        bottom = 16.dp
                    ),
                data = clientSubscriptionsState,
                onSubscriptionClick = viewModel::goToSubscriptions,
                onSchoolClick = viewModel::onSchoolClick
            )

            // Reports its position after every layout pass, so the stored offset stays correct
            // when rows above it change height, for example after login or a subscription update.
            IconArrowWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        promoCodePosition = coordinates.positionInParent().y
                    },
                painter = painterResource(R.drawable.profile_ic_promo_codes),
                title = stringResource(R.string.profile_promo_codes),
                onClick = viewModel::onPromoCodesClick,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding
            )
            IconArrowWidget(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.profile_ic_dark_theme),
                title = stringResource(R.string.profile_dark_theme),
                onClick = viewModel::onDarkModeClick,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding
            )
            IconArrowWidget(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.profile_ic_child_mode),
                title = stringResource(R.string.profile_child_mode),
                onClick = viewModel::onChildModeClick,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding
            )
            // Help appears only when logged out. It stays hidden while the state is INITIAL.
            if (loginState == LoginState.LOGGED_OUT) {
                IconArrowWidget(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(R.drawable.profile_ic_help),
                    title = stringResource(R.string.profile_help),
                    onClick = viewModel::onHelpClick,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding
                )
            }
            // The else branch covers both LOGGED_OUT and INITIAL, so those states show the
            // write-to-us row. Both variants call onSendToEmailClick and differ only in their icon
            // and title.
            if (loginState == LoginState.LOGGED_IN) {
                IconArrowWidget(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(R.drawable.profile_ic_support),
                    title = stringResource(R.string.profile_support_online),
                    onClick = viewModel::onSendToEmailClick,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding
                )
            } else {
                IconArrowWidget(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(R.drawable.profile_ic_write_to_us),
                    title = stringResource(R.string.profile_write_to_us),
                    onClick = viewModel::onSendToEmailClick,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding
                )
            }
            IconArrowWidget(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.profile_ic_about_app),
                title = stringResource(R.string.profile_about_app),
                onClick = viewModel::onAboutClick,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding
            )
            // The trailing label names the action that a tap will perform: when adultState is true
            // it offers to turn the mode off, and when false it offers to turn it on.
            IconArrowWidget(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.profile_ic_about_adult),
                title = stringResource(R.string.profile_about_adult),
                beforeArrowContent = {
                    Text(
                        text = if (adultState) {
                            stringResource(id = R.string.profile_about_adult_turn_off)
                        } else {
                            stringResource(id = R.string.profile_about_adult_turn_on)
                        },
                        color = LibraryTheme.colors.textSecondary,
                        style = LibraryTheme.typography.p3RegularComp
                    )
                },
                onClick = viewModel::onAdultClick,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Styled apart from the menu rows, using link text color and accent tint, and set off
            // by the spacers on either side.
            IconArrowWidget(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(ru.telvolin.books.ui.R.drawable.ui_ic_trash_fill),
                title = stringResource(R.string.profile_clear_cache),
                textColor = LibraryTheme.colors.textPrimaryLink,
                tintColor = LibraryTheme.colors.accentActive,
                onClick = viewModel::onClearCacheClick,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding
            )
            Spacer(modifier = Modifier.height(20.dp))
            // A negative answer is reported to the view model, while a positive one opens the
            // store page using the captured context.
            LikeAppWidget(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                notReallyClick = viewModel::onRateNegativeClick,
                ofCourseClick = {
                    context.openPlayMarket()
                }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Fills the width, minus the shared horizontal padding, and places the share icon next
            // to the label. The icon has no content description, so accessibility services rely on
            // the button text.
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
                text = stringResource(
                    id = R.string.profile_sharing_app
                ),
                onClick = viewModel::onShareAppClick,
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Share,
                        contentDescription = null
                    )
                }
            )
            // Leaves extra empty space below the share button at the end of the scrolled content.
            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}
