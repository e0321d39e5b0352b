/*
 * Renders the profile screen for wide layouts as one vertically scrolling column inside a
 * collapsing toolbar with pull-to-refresh. Six flows from ProfileViewModel are collected as
 * Compose state, so any change recomposes the column. Every click goes back to the view model,
 * except the positive rate-app answer, which opens the store through the context. The login state
 * decides which header and which support rows appear. The promo-code row records its own vertical
 * position during layout, and a long-lived effect scrolls to that position each time the view
 * model emits on scrollToPromoCode.
 */
package ru.telvolin.books.profile.screens.main

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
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
import ru.telvolin.books.profile.ui.widget.subscription.ClientSubscriptionTabletWidget
import ru.telvolin.books.profile.utils.openPlayMarket
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.swiperefresh.TextCollapsingToolbarWithSwipeRefresh
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.evaluateWidth
import ru.telvolin.books.ui.ext.getContext

/**
 * Passed to evaluateWidth along with the current configuration to produce the width that every row
 * and the subscription widget use.
 */
private val horizontalPadding = 40.dp
/**
 * Given to each IconArrowWidget as its verticalPadding, so every arrow row gets the same vertical
 * padding.
 */
private val verticalPadding = 20.dp

@Composable
internal fun ProfileTabletWindow(viewModel: ProfileViewModel) {
    val loginState by viewModel.loginState.collectAsState()
    val avatar by viewModel.avatarState.collectAsState()
    val profile by viewModel.profileState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val clientSubscription by viewModel.clientSubscriptionsState.collectAsState()
    val adultState by viewModel.adultState.collectAsState()
    val context = getContext()
    // Pull-to-refresh is turned off while clientSubscription.isPlaceHolder is true, so the user
    // can refresh only once real subscription data is shown. isRefreshing drives the indicator,
    // and onRefresh goes to the view model.
    TextCollapsingToolbarWithSwipeRefresh(
        title = stringResource(R.string.profile_name_profile),
        swipeEnabled = !clientSubscription.isPlaceHolder,
        isRefreshing = isRefreshing,
        onRefresh = viewModel::onRefresh
    ) {
        // Y offset, in pixels, of the promo-code row within the Column. It starts at 0 and is
        // rewritten by that row's onGloballyPositioned callback after each layout. It is held in
        // remember so it survives recomposition, and it is read through state so the collector
        // below sees the latest value.
        var promoCodePosition by remember { mutableStateOf(0f) }
        val scrollState = rememberScrollState()
        val configuration = LocalConfiguration.current
        // Both widths come from the same evaluateWidth call with the same padding, so the
        // subscription widget lines up with the other rows.
        val contentWidth = configuration.evaluateWidth(horizontalPadding)
        val subscriptionWidth = configuration.evaluateWidth(horizontalPadding)
        // Scrolls to the promo codes item whenever the view model requests it
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect starts once when this content enters composition and keeps
            // collecting across recompositions; it is cancelled only when the content leaves
            // composition.
            viewModel.scrollToPromoCode.collect {
                // roundToInt turns the float offset into whole pixels for scrollTo; for example, a
                // y of 812.6 scrolls to 813. If a request arrives before the first layout has set
                // the position, the value is still 0 and the column scrolls to the top.
                scrollState.scrollTo(promoCodePosition.roundToInt())
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(10.dp))
            // INITIAL draws no header at all, so while the login state is INITIAL the column
            // begins with the subscription widget.
            when (loginState) {
                LoginState.LOGGED_IN -> {
                    UserInformationWidget(
                        modifier = Modifier.width(contentWidth),
                        avatarPainter = localImagePainter(
                            avatar.path,
                            avatar,
                            ru.telvolin.books.ui.R.drawable.ic_avatar_empty
                        ),
                        name = profile.name,
                        phone = profile.phone,
                        onClickChange = viewModel::onUserProfileClick,
                        onClickAllServices = { viewModel.onAllServicesClicked(context) }
                    )
                }
                LoginState.LOGGED_OUT -> {
                    LoggedOutWidget(modifier = Modifier.width(contentWidth), onLoginClick = viewModel::onLoginClick)
                }
                LoginState.INITIAL -> Unit
            }
            // Shown in every login state, including INITIAL, directly under the header.
            ClientSubscriptionTabletWidget(
                modifier = Modifier
                    .width(subscriptionWidth)
                    .padding(top = 24.dp, bottom = 16.dp),
                data = clientSubscription,
                onSubscriptionClick = viewModel::goToSubscriptions,
                onSchoolClick = viewModel::onSchoolClick
            )
            // onGloballyPositioned reports this row's position after each layout. This keeps
            // promoCodePosition current when rows above it change height, such as when a header
            // replaces the empty INITIAL state.
            IconArrowWidget(
                modifier = Modifier
                    .onGloballyPositioned { promoCodePosition = it.positionInParent().y }
                    .width(contentWidth),
                painter = painterResource(R.drawable.profile_ic_promo_codes),
                title = stringResource(R.string.profile_promo_codes),
                onClick = viewModel::onPromoCodesClick,
                verticalPadding = verticalPadding
            )
            IconArrowWidget(
                modifier = Modifier.width(contentWidth),
                painter = painterResource(R.drawable.profile_ic_dark_theme),
                title = stringResource(R.string.profile_dark_theme),
                onClick = viewModel::onDarkModeClick,
                verticalPadding = verticalPadding
            )
            IconArrowWidget(
                modifier = Modifier.width(contentWidth),
                painter = painterResource(R.drawable.profile_ic_child_mode),
                title = stringResource(R.string.profile_child_mode),
                onClick = viewModel::onChildModeClick,
                verticalPadding = verticalPadding
            )
            Spacer(Modifier.height(20.dp))
            // Help appears only when logged out. In INITIAL neither this row nor the support row
            // is drawn, but the write-to-us row is, because the check below falls to its else
            // branch.
            if (loginState == LoginState.LOGGED_OUT) {
                IconArrowWidget(
                    modifier = Modifier.width(contentWidth),
                    painter = painterResource(R.drawable.profile_ic_help),
                    title = stringResource(R.string.profile_help),
                    onClick = viewModel::onHelpClick,
                    verticalPadding = verticalPadding
                )
            }
            // Both branches call onSendToEmailClick; only the icon and the title depend on being
            // logged in.
            if (loginState == LoginState.LOGGED_IN) {
                IconArrowWidget(
                    modifier = Modifier.width(contentWidth),
                    painter = painterResource(R.drawable.profile_ic_support),
                    title = stringResource(R.string.profile_support_online),
                    onClick = viewModel::onSendToEmailClick,
                    verticalPadding = verticalPadding
                )
            } else {
                IconArrowWidget(
                    modifier = Modifier.width(contentWidth),
                    painter = painterResource(R.drawable.profile_ic_write_to_us),
                    title = stringResource(R.string.profile_write_to_us),
                    onClick = viewModel::onSendToEmailClick,
                    verticalPadding = verticalPadding
                )
            }
            IconArrowWidget(
                modifier = Modifier.width(contentWidth),
                painter = painterResource(R.drawable.profile_ic_about_app),
                title = stringResource(R.string.profile_about_app),
                onClick = viewModel::onAboutClick,
                verticalPadding = verticalPadding
            )
            IconArrowWidget(
                modifier = Modifier.width(contentWidth),
                painter = painterResource(R.drawable.profile_ic_about_adult),
                title = stringResource(R.string.profile_about_adult),
                beforeArrowContent = {
                    Text(
                        text = if (adultState) {
                            stringResource(R.string.profile_about_adult_turn_off)
                        } else {
                            stringResource(R.string.profile_about_adult_turn_on)
                        },
                        color = LibraryTheme.colors.textSecondary,
                        style = LibraryTheme.typography.p3RegularComp
                    )
                },
                onClick = viewModel::onAdultClick,
                verticalPadding = verticalPadding
            )
            Spacer(Modifier.height(20.dp))
            // The link text colour and accent tint set the clear-cache row apart from the rows
            // above, which pass no colours.
            IconArrowWidget(
                modifier = Modifier.width(contentWidth),
                painter = painterResource(ru.telvolin.books.ui.R.drawable.ui_ic_trash_fill),
                title = stringResource(R.string.profile_clear_cache),
                textColor = LibraryTheme.colors.textPrimaryLink,
                tintColor = LibraryTheme.colors.accentActive,
                onClick = viewModel::onClearCacheClick,
                verticalPadding = verticalPadding
            )
            Spacer(Modifier.height(20.dp))
            LikeAppWidget(
                modifier = Modifier.width(contentWidth),
                notReallyClick = viewModel::onRateNegativeClick,
                ofCourseClick = { context.openPlayMarket() }
            )
            Spacer(Modifier.height(20.dp))
            SecondaryButton(
                modifier = Modifier.width(contentWidth),
                text = stringResource(R.string.profile_sharing_app),
                onClick = viewModel::onShareAppClick,
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.profile_ic_share),
                        contentDescription = null
                    )
                }
            )
            // A trailing 60 dp of empty space below the share button ends the scrollable content.
            Spacer(Modifier.height(60.dp))
        }
    }
}
