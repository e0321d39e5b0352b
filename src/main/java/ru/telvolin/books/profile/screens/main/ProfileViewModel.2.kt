package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.core.utils.formatPhone
import ru.telvolin.books.core.utils.isAfter
import ru.telvolin.books.entity.pojo.profile.ProfileModel
import ru.telvolin.books.entity.pojo.subscriptions.ClientGeneralSubscriptions
import ru.telvolin.books.entity.pojo.subscriptions.Status
import ru.telvolin.books.entity.pojo.subscriptions.StatusTypeEnum
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.entity.ui.ClientSubscriptionUiEntity
import ru.telvolin.books.profile.entity.ui.ProfileUi
import ru.telvolin.books.profile.ui.widget.subscription.AvailableBookState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.ui.compose.widget.SubscriptionStatusUiEntity
import ru.telvolin.subscription.roadmap.RoadMapEvent

internal fun Status.mapToUiEntity(): SubscriptionStatusUiEntity = when(id) {
    StatusTypeEnum.ACTIVE -> SubscriptionStatusUiEntity.Active(text.toUiText())
    StatusTypeEnum.INACTIVE -> SubscriptionStatusUiEntity.Inactive(text.toUiText())
    StatusTypeEnum.CANCELED -> SubscriptionStatusUiEntity.Canceled(text.toUiText())
    StatusTypeEnum.SUSPEND -> SubscriptionStatusUiEntity.Suspend(text.toUiText())
    StatusTypeEnum.AWAITING -> SubscriptionStatusUiEntity.Awaiting(text.toUiText())
    StatusTypeEnum.AVAILABLE -> SubscriptionStatusUiEntity.Available(text.toUiText())
}

/**
 * The default banner never shows the available books block.
 */
internal fun generateDefaultBannerState(onButtonClick: () -> Unit) =
    ClientSubscriptionUiEntity.Banner.Trial(
        title = UiText.ResourceText(R.string.profile_subscription_banner_title_default),
        description = UiText.ResourceText(R.string.profile_subscription_banner_description_default),
        buttonText = UiText.ResourceText(R.string.profile_subscription_banner_button_text_default),
        availableBookState = AvailableBookState.Hidden,
        onButtonClick = onButtonClick
    )

/**
 * Hidden for Error and Placeholder. With data, it hides only when a premium user has no coins, so
 * a non-premium user still sees the block with a count of zero or less.
 */
internal fun CoinsState.toAvailableBookState(
    isPremium: Boolean,
    onClick: (Int, isFrozen: Boolean) -> Unit
): AvailableBookState {
    return when (this) {
        is CoinsState.Data -> {
            if (coins <= 0 && isPremium) {
                AvailableBookState.Hidden
            } else {
                val text = if (this.isFrozen) {
                    UiText.PluralsText(resId = R.plurals.profile_subscriptions_frozen_books, quantity = coins)
                } else {
                    UiText.PluralsText(resId = R.plurals.profile_subscriptions_available_books, quantity = coins)
                }
                AvailableBookState.Visible(
                    text = text,
                    buttonText = UiText.PluralsTextWithArgs(R.plurals.profile_books_from_catalog, coins, coins),
                    onClick = { onClick(coins, this.isFrozen) }
                )
            }
        }
        is CoinsState.Error -> AvailableBookState.Hidden
        is CoinsState.Placeholder -> AvailableBookState.Hidden
    }
}

/**
 * Unlike toAvailableBookState, premium status is ignored here, and any count of zero or less hides
 * the block.
 */
internal fun CoinsState.toAvailableBookStateInBanner(
    onClick: (Int, isFrozen: Boolean) -> Unit
): AvailableBookState {
    return when (this) {
        is CoinsState.Data -> {
            if (coins > 0) {
                val text = if (this.isFrozen) {
                    UiText.PluralsText(resId = R.plurals.profile_subscriptions_frozen_books, quantity = coins)
                } else {
                    UiText.PluralsText(resId = R.plurals.profile_subscriptions_available_books, quantity = coins)
                }
                AvailableBookState.Visible(
                    text = text,
                    buttonText = UiText.PluralsTextWithArgs(R.plurals.profile_books_from_catalog, coins, coins),
                    onClick = { onClick(coins, this.isFrozen) }
                )
            } else {
                AvailableBookState.Hidden
            }
        }
        is CoinsState.Error -> AvailableBookState.Hidden
        is CoinsState.Placeholder -> AvailableBookState.Hidden
    }
}

internal fun ClientGeneralSubscriptions.toManageUiButton(onClick: () -> Unit): ManageButtonUiState {
    // Premium gets the primary "expand" button and everyone else the ghost "manage" one. Both
    // start enabled with no progress.
    return if (this.subscription.isPremium) {
        ManageButtonUiState.Visible.PrimaryManageButton(
            title = UiText.ResourceText(R.string.profile_subscription_expand),
            progress = false,
            enabled = true,
            onClick = onClick
        )
    } else {
        ManageButtonUiState.Visible.GhostManageButton(
            title = UiText.ResourceText(R.string.profile_subscription_manage),
            progress = false,
            enabled = true,
            onClick = onClick
        )
    }
}

/**
 * Null or blank means no trial. Any exception thrown by isAfter also yields false instead of
 * propagating.
 */
internal fun String?.isShowTrial(): Boolean {
    return if (isNullOrBlank()) {
        false
    } else {
        runCatching { isAfter(this) }.getOrElse { false }
    }
}

/**
 * A msisdn of 0 is treated as no phone and shown as an empty string. Otherwise it is formatted
 * without a leading plus.
 */
internal fun ProfileModel.toUi(): ProfileUi = ProfileUi(
    phone = if (msisdn == 0L) "" else formatPhone(
        phone = msisdn.toString(),
        needAddPlus = false
    ),
    aliasUserId = alias
)

internal fun ButtonUiState.isVisible(): Boolean = this is ButtonUiState.Visible

/**
 * Both whens are exhaustive without else, so a new enum value must be mapped here or compilation
 * fails.
 */
internal fun RoadMapEvent.toProcess(): ResumeSubscribeProcess = when (this) {
    RoadMapEvent.Init -> ResumeSubscribeProcess.Init
    RoadMapEvent.Loading -> ResumeSubscribeProcess.Loading
    RoadMapEvent.Success -> ResumeSubscribeProcess.Complete
}

internal fun ClientGeneralSubscriptions?.toResumeButtonState(
    process: ResumeSubscribeProcess,
    onClick: () -> Unit
): ButtonUiState = if (this?.clientSubscription?.styleOptions?.isShowResumeButtons == true) {
    ButtonUiState.Visible(
        title = UiText.ResourceText(R.string.profile_subscription_resume_button),
        progress = process == ResumeSubscribeProcess.Loading,
        onClick = onClick
    )
} else {
    ButtonUiState.Hidden
}

internal fun ClientGeneralSubscriptions?.toRepeatButton(
    process: RepeatSubscribeProcess,
    onClick: () -> Unit
): ButtonUiState = if (this?.clientSubscription?.styleOptions?.isShowRetryTarifficationButton == true) {
    // Unlike the resume button, this one is disabled once the process reaches Complete.
    ButtonUiState.Visible(
        title = UiText.ResourceText(R.string.profile_subscription_repeat_button),
        progress = process == RepeatSubscribeProcess.Loading,
        enabled = process != RepeatSubscribeProcess.Complete,
        onClick = onClick
    )
} else {
    ButtonUiState.Hidden
}
