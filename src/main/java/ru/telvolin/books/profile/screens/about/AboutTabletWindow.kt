package ru.telvolin.books.profile.screens.about

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.joda.time.LocalDate
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.dialog.AppRateDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Handed to evaluateWidth, which derives the content column's width from the current
 * configuration.
 */
private val horizontalPadding = 40.dp

/**
 * Every parameter has a default, so the screen can be composed with no arguments; the default
 * version pair is "3.0" and 342.
 */
@Composable
fun AboutTabletWindow(
	rateDialogVisible: Boolean = false,
	onBack: () -> Unit = { },
	getAppNameAndCode: () -> Pair<String, Int> = { "3.0" to 342 },
	onUserAgreementClick: () -> Unit = { },
	onPrivatePolicyClick: () -> Unit = { },
	onEthicsPolicyClick: () -> Unit = { },
	onCoinsPolicyClick: () -> Unit = { },
	onSoftwarePolicyClick: () -> Unit = { },
	onRecommendPolicyClick: () -> Unit = { },
	onRateClick: () -> Unit = { },
	onSettingsClick: () -> Unit = { },
	onCloseRateDialog: () -> Unit = { },
	onRateApp: (Int) -> Unit = { }
) {
	// Reading LocalConfiguration.current makes this function recompose when the configuration
	// changes, such as on rotation, so evaluatedWidth is recomputed.
	val configuration: Configuration = LocalConfiguration.current
	val evaluatedWidth: Dp = configuration.evaluateWidth(horizontalPadding)
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {

		Toolbar(
			onBackPress = onBack,
			title = stringResource(R.string.profile_about_app)
		)

		// The width is fixed first, so the later fillMaxSize keeps that exact width and only
		// stretches the height. The parent's CenterHorizontally then centers this narrower column.
		// Scrolling is applied after sizing, so the scroll viewport is the sized box.
		Column(
			modifier = Modifier
				.width(evaluatedWidth)
				.fillMaxSize()
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Spacer(Modifier.height(24.dp))
			Image(
				painter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_app),
				contentDescription = null,
				modifier = Modifier
					.size(120.dp)
					.align(Alignment.CenterHorizontally)
			)

			Spacer(Modifier.height(16.dp))
			Text(
				modifier = Modifier.align(Alignment.CenterHorizontally),
				text = stringResource(R.string.profile_about_app_title),
				color = LibraryTheme.colors.textHeadline,
				style = LibraryTheme.typography.h4Wide
			)
			Spacer(Modifier.height(4.dp))
			// remember has no keys, so getAppNameAndCode runs once while this call stays in the
			// composition. A different lambda passed on a later recomposition is ignored.
			val appNameAndCode = remember { getAppNameAndCode() }
			// The format gets the name as its first argument and the code as its second, for
			// example "3.0" and 342.
			val appVersion = stringResource(R.string.profile_about_app_version, appNameAndCode.first, appNameAndCode.second)
			Text(
				modifier = Modifier.align(Alignment.CenterHorizontally),
				text = appVersion,
				color = LibraryTheme.colors.textSecondary,
				style = LibraryTheme.typography.p3RegularComp
			)
			Spacer(Modifier.height(24.dp))
			TitleDescriptionWidget(
				modifier = Modifier.fillMaxWidth(),
				painter = painterResource(R.drawable.profile_ic_user_agreement),
				description = stringResource(R.string.profile_about_app_user_agreement),
				onClick = onUserAgreementClick
			)
			TitleDescriptionWidget(
				modifier = Modifier.fillMaxWidth(),
				painter = painterResource(R.drawable.profile_ic_ethics_policy),
				description = stringResource(R.string.profile_about_ethics_policy),
				onClick = onEthicsPolicyClick
			)
			TitleDescriptionWidget(
				modifier = Modifier.fillMaxWidth(),
				painter = painterResource(R.drawable.profile_ic_coins_policy),
				description = stringResource(R.string.profile_about_coins_policy),
				onClick = onCoinsPolicyClick
			)
			TitleDescriptionWidget(
				modifier = Modifier.fillMaxWidth(),
				painter = painterResource(R.drawable.profile_ic_private_policy),
				description = stringResource(R.string.profile_about_app_private_policy),
				onClick = onPrivatePolicyClick
			)
			// These 8 dp spacers set the software policy row apart from the rows above and below
			// it.
			Spacer(Modifier.height(8.dp))
			TitleDescriptionWidget(
				modifier = Modifier.fillMaxWidth(),
				painter = painterResource(R.drawable.profile_ic_software_policy),
				description = stringResource(R.string.profile_about_software_policy),
				onClick = onSoftwarePolicyClick
			)
			Spacer(Modifier.height(8.dp))
			TitleDescriptionWidget(
				modifier = Modifier.fillMaxWidth(),
				painter = painterResource(R.drawable.profile_ic_recommend_policy),
				description = stringResource(R.string.profile_recommend_policy),
				onClick = onRecommendPolicyClick
			)
			// Only this row overrides the text colour and icon tint, so it stands out from the
			// policy rows as a link. Its click only calls onRateClick and does not open the dialog
			// itself.
			TitleDescriptionWidget(
				modifier = Modifier.fillMaxWidth(),
				painter = painterResource(ru.telvolin.books.ui.R.drawable.ui_ic_rating),
				description = stringResource(R.string.profile_about_app_rate_app),
				textColor = LibraryTheme.colors.textPrimaryLink,
				iconTint = LibraryTheme.colors.accentActive,
				onClick = onRateClick
			)
			Spacer(Modifier.height(24.dp))
			// The year comes from the device clock through Joda's LocalDate and is read again on
			// every recomposition.
			Text(
				modifier = Modifier.align(Alignment.CenterHorizontally),
				text = stringResource(R.string.profile_about_app_copyright, LocalDate.now().year),
				color = LibraryTheme.colors.textSecondary,
				style = LibraryTheme.typography.c1RegularComp
			)

			Spacer(Modifier.height(48.dp))

		}
	}
	// The dialog is emitted after the outer Column rather than inside the scrolling content, so it
	// does not scroll with the list. onCloseRateDialog and onRateApp are passed to it by position.
	if (rateDialogVisible) {
		AppRateDialog(onCloseRateDialog, onRateApp)
	}
}
