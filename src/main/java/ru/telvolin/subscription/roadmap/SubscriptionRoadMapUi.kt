/*
 * Shows the subscription road map's pop-up UI from state that the callback exposes. The current
 * side event selects a billing-type bottom sheet, a change-subscription dialog or an error dialog.
 * A confirmation dialog and a foreign dialog follow their own states. Every button press goes back
 * to RoadMapCallback, usually with a TextModel of the pressed label.
 */
package ru.telvolin.subscription.roadmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.ui.R as CommonRes
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ForeignDialog
import ru.telvolin.books.ui.compose.common.dialog.ForeignDialogState
import ru.telvolin.books.ui.compose.common.dialog.SimpleDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.subscription.roadmap.ui.ObserveConfirmDialog

/**
 * Collects three states from the callback and draws whatever each one asks for, so dialogs from
 * different states can show together.
 */
@Composable
public fun ObserveSubscriptionRoadMap(callback: RoadMapCallback) {
	// Reads the latest side event on each recomposition; null and unlisted events draw nothing
	// here.
	when (val sideEvent = callback.observeSideEvents().collectAsState().value) {
		is SideRoadMapEvent.SelectBillingType -> {
			// The same lambda serves as both onHidden and onDismiss, so picking an option reports
			// the selection and then this cancel-labelled dismiss.
			val rememberDismissClick = remember {
				{
					callback.onSelectBillingDialogDissmisClick(
						TextModel.ResourceText(CommonRes.string.common_cancel)
					)
				}
			}
			BillingTypeBottomSheet(
				sideEvent.list,
				{ billingType, textModel ->
					callback.onSelectBillingTypeClick(
						sideEvent.subscription,
						billingType,
						textModel,
					)
				},
				rememberDismissClick,
				rememberDismissClick,
			)
		}

		is SideRoadMapEvent.ChangeSubscription -> {
			// The negative button applies the change with the event's subscription, billing type
			// and wallet flag first, and then reports a dismiss with the negative label.
			val rememberOnNegativeClick = remember {
				{
					callback.onChangeSubscription(
						sideEvent.subscription,
						sideEvent.billingType,
						sideEvent.isWalletRequired,
					)
					callback.onChangeSubscriptionDissmisClick(
						TextModel.ResourceText(R.string.roadmap_dialog_subscribe_negative)
					)
				}
			}
			// Dismissing outside the buttons reports the same negative label but does not call
			// onChangeSubscription.
			val rememberOnDissmisClick = remember {
				{
					callback.onChangeSubscriptionDissmisClick(
						TextModel.ResourceText(R.string.roadmap_dialog_subscribe_negative)
					)
				}
			}
			// The positive button only reports its label; it does not start the change from this
			// screen.
			val rememberOnPositiveClick = remember {
				{
					callback.onChangeSubscriptionPositiveClick(
						TextModel.ResourceText(R.string.roadmap_dialog_subscribe_postive)
					)
				}
			}
			// The visibility state starts true and is kept in this composition slot, so the dialog
			// opens as soon as the event arrives.
			SimpleDialog(
				UiText.ResourceText(R.string.roadmap_dialog_subscribe_title),
				UiText.DynamicText(sideEvent.description),
				remember { mutableStateOf(true) },
				onNegativeButtonClick = rememberOnNegativeClick,
				onDismiss = rememberOnDissmisClick,
				onPositiveButtonClick = rememberOnPositiveClick,
				positiveButton = UiText.ResourceText(R.string.roadmap_dialog_subscribe_postive),
				negativeButton = UiText.ResourceText(R.string.roadmap_dialog_subscribe_negative),
			)
		}

		is SideRoadMapEvent.SubscribeError -> {
			// Callback method references are passed straight through; no negative-click handler is
			// given.
			SimpleDialog(
				UiText.ResourceText(R.string.roadmap_dialog_error_title),
				UiText.DynamicText(sideEvent.infoMessage),
				remember { mutableStateOf(true) },
				onDismiss = callback::onErrorDialogDissmisClick,
				onPositiveButtonClick = callback::onErrorDialogPositiveClick,
				positiveButton = UiText.ResourceText(R.string.roadmap_dialog_error_active),
				negativeButton = UiText.empty
			)
		}

		null -> Unit

		else -> Unit
	}

	// Rendered after the side-event branch whatever the event is, so its dialog can appear over
	// the others.
	ObserveConfirmDialog(callback.observeConfirmDialogState().collectAsState().value, callback)

	ObserveForeignDialog(callback.observeForeignDialogState().collectAsState().value)
}

/**
 * Draws the sheet content through the bottom sheet navigator: a header with a close icon, then one
 * button per billing option.
 */
@Composable
private fun BillingTypeBottomSheet(
	list: List<Pair<BillingTypeEnum, String>>,
	onSelectBillingType: (BillingTypeEnum, TextModel) -> Unit,
	onHidden: () -> Unit,
	onDismiss: () -> Unit,
) {
	// The navigator comes from the composition local, so a LocalBottomSheetNavigator must be
	// provided higher in the tree.
	LocalBottomSheetNavigator.current.Content(
		onDismiss = onDismiss,
	) {
		Column(
			modifier = Modifier.padding(20.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp)
		) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically,
			) {
				// weight(1f) fills the spare width, which pushes the close icon to the row's end.
				Text(
					text = stringResource(R.string.roadmap_billing_title),
					modifier = Modifier.weight(1f),
					color = LibraryTheme.colors.textHeadline,
					style = LibraryTheme.typography.h4Comp
				)
				Spacer(
					Modifier.height(4.dp)
				)
				// Clipping before clickable keeps the ripple round, and padding after background
				// makes the circle 10dp larger than the icon on each side.
				Image(
					painter = painterResource(CommonRes.drawable.ic_cross),
					contentDescription = "",
					modifier = Modifier
						.clip(CircleShape)
						.clickable(onClick = onDismiss)
						.background(LibraryTheme.colors.controlTertiaryActive, CircleShape)
						.padding(10.dp)
				)
			}
			// Buttons alternate by index, so with three options indexes 0 and 2 get PrimaryButton
			// and index 1 gets SecondaryButton. The label is passed as a TextModel together with
			// its billing type.
			list.forEachIndexed { index, (billing, desc) ->
				if (index.isOdd()) {
					PrimaryButton(
						text = desc,
						onClick = { onSelectBillingType(billing, desc.toTextModel()); onHidden() },
					)
				} else {
					SecondaryButton(
						text = desc,
						onClick = { onSelectBillingType(billing, desc.toTextModel()); onHidden() },
					)
				}
			}
		}
	}
}

// True for even indices, so the first option gets the primary button.
private fun Int.isOdd() = this % 2 == 0

@Composable
private fun ObserveForeignDialog(state: ForeignDialogState) {
	// Only a Visible state draws the dialog, and its handlers come from that state.
	if (state is ForeignDialogState.Visible) {
		ForeignDialog(
			onApplyClick = state.onApplyClick,
			onCancelClick = state.onCancelClick
		)
	}
}
