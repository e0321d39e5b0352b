package ru.telvolin.books.profile.screens.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.Pair
import org.joda.time.LocalDate
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.dialog.AppRateDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Every parameter has a default, so the screen renders with no arguments, showing the version pair
 * "3.0" and 342 and doing nothing on taps.
 */
@Composable
public fun AboutWindow(
    rateDialogVisible: Boolean = false,
    onBack: () -> Unit = {},
    getAppNameAndCode: () -> Pair<String, Int> = { "3.0" to 342 },
    onUserAgreementClick: () -> Unit = {},
    onPrivatePolicyClick: () -> Unit = {},
    onEthicsPolicyClick: () -> Unit = {},
    onCoinsPolicyClick: () -> Unit = {},
    onSoftwarePolicyClick: () -> Unit = {},
    onRecommendPolicyClick: () -> Unit = {},
    onRateClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onCloseRateDialog: () -> Unit = {},
    onRateApp: (uselessParam: Int) -> Unit = {},
) {
    // The outer column fills the screen so the toolbar stays fixed while only the inner column
    // scrolls.
    Column(modifier = Modifier.fillMaxSize()) {
        Toolbar(
            title = stringResource(R.string.profile_about_app),
            onBackPress = onBack,
        )
        // Scrolling is needed because the fixed spacers and rows together can be taller than the
        // space left under the toolbar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(24.dp))
            // A null content description makes accessibility services skip the icon, since the
            // title text below already names the screen.
            Image(
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = UiR.drawable.ic_app),
                contentDescription = null,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.profile_about_app_title),
                color = LibraryTheme.colors.textHeadline,
                style = LibraryTheme.typography.h4Wide
            )
            Spacer(Modifier.height(4.dp))

            // With no keys, the lambda runs only on first composition; later recompositions reuse
            // that pair even if the caller passes a new lambda.
            val versionNameAndCode = remember {
                getAppNameAndCode()
            }
            // The name fills the first format argument and the code the second, so the defaults
            // give "3.0" and 342 in that order.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(
                    R.string.profile_about_app_version,
                    versionNameAndCode.first,
                    versionNameAndCode.second
                ),
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p3RegularComp
            )

            Spacer(Modifier.height(24.dp))
            // Rows appear in call order, not parameter order, so the private policy row shows
            // fourth although its callback is declared second.
            TitleDescriptionWidget(
                painter = painterResource(id = R.drawable.profile_ic_user_agreement),
                description = stringResource(R.string.profile_about_app_user_agreement),
                onClick = onUserAgreementClick
            )

            TitleDescriptionWidget(
                painter = painterResource(
                    id = R.drawable.profile_ic_ethics_policy
                ),
                description = stringResource(
                    R.string.profile_about_ethics_policy
                ),
                onClick = onEthicsPolicyClick
            )

            TitleDescriptionWidget(
                painter = painterResource(
                    id = R.drawable.profile_ic_coins_policy
                ),
                description = stringResource(
                    R.string.profile_about_coins_policy
                ),
                onClick = onCoinsPolicyClick
            )

            TitleDescriptionWidget(
                painter = painterResource(id = R.drawable.profile_ic_private_policy),
                description = stringResource(R.string.profile_about_app_private_policy),
                onClick = onPrivatePolicyClick
            )

            // Spacers here and below set the software policy row apart with 8 dp above and below
            // it.
            Spacer(Modifier.height(8.dp))

            TitleDescriptionWidget(
                painter = painterResource(
                    id = R.drawable.profile_ic_software_policy
                ),
                description = stringResource(
                    R.string.profile_about_software_policy
                ),
                onClick = onSoftwarePolicyClick
            )

            Spacer(Modifier.height(8.dp))

            TitleDescriptionWidget(
                painter = painterResource(
                    id = R.drawable.profile_ic_recommend_policy
                ),
                description = stringResource(
                    R.string.profile_recommend_policy
                ),
                onClick = onRecommendPolicyClick
            )

            // The rate row drops the arrow and uses link and accent colours, so it looks like an
            // action rather than a link to another page.
            TitleDescriptionWidget(
                painter = painterResource(id = UiR.drawable.ui_ic_rating),
                withArrow = false,
                description = stringResource(id = R.string.profile_about_app_rate_app),
                textColor = LibraryTheme.colors.textPrimaryLink,
                iconTint = LibraryTheme.colors.accentActive,
                onClick = onRateClick
            )

            Spacer(Modifier.height(24.dp))
            // The year comes from the current Joda date in the default time zone and is read again
            // on each recomposition, so it follows the device clock.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.profile_about_app_copyright, LocalDate.now().year),
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.c1RegularComp
            )

            Spacer(Modifier.height(48.dp))
        }
    }

    // The dialog is emitted after the outer column, so it is not part of the scrolling content. It
    // stays shown until the caller sets the flag to false, usually from within onCloseRateDialog.
    if (rateDialogVisible) AppRateDialog(onCloseRateDialog, onRateApp)
}
