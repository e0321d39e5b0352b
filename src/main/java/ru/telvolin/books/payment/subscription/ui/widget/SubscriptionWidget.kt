/*
 * Renders one subscription card in Compose from a single SubscriptionItemUi. SubscriptionWidget
 * wraps the card in ButtonAnimation so a tap calls data.onClick. It draws a shadowed rounded
 * background and stacks SubscriptionsHeader over SubscriptionBody inside 16dp padding. The header
 * shows an optional theme-dependent logo, the title, and either a radio button or a status badge.
 * The body shows conditions, free period, tariffication, extra information, a payments label,
 * error text and up to two buttons. The isPlaceholder flag makes most of these parts draw
 * placeholders instead of content, while the file-level shape and border constants keep the card's
 * layers aligned.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.payment.subscription.ppc.controllers.isVisible
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.ButtonAnimation
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.isNotEmpty
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.compose.widget.AdditionalInformation
import ru.telvolin.books.ui.compose.widget.DiscountPriceTitle
import ru.telvolin.books.ui.compose.widget.RadioButtonWidget
import ru.telvolin.books.ui.compose.widget.SubscriptionBadgeWidget
import ru.telvolin.books.ui.compose.widget.TransferConditionLayout

@Composable
fun SubscriptionWidget(modifier: Modifier = Modifier, data: SubscriptionItemUi) {
    // These values are read outside the ButtonAnimation content lambda, so both the content and
    // onClick use the same snapshot of data and theme.
    val isClientSubscriptions = data.isClientSubscriptions
    val isDarkTheme = LibraryTheme.colors.isDark
    val onClick = data.onClick

    // The card is always clickable, even for placeholders and client subscriptions. The caller's
    // modifier goes to the inner Column through backgroundModifier, not to ButtonAnimation, so
    // size and padding from the caller apply inside the animated area.
    ButtonAnimation(
        isClickable = true,
        content = {
            val backgroundColor = if (isClientSubscriptions) {
                // The client's own subscriptions use the elevated background, and every other card
                // uses the modal background. The chosen colour is also passed to the body as the
                // condition border colour.
                LibraryTheme.colors.backgroundPrimaryElevated
            } else {
                LibraryTheme.colors.backgroundModal
            }
            val backgroundModifier = modifier
                .mtsShadow(
                    elevation = 2.dp,
                    shape = shape
                )
                .background(
                    color = backgroundColor,
                    shape = shape
                )

            val isSelectedStyle = data.isSelected && !data.isPlaceholder && !isClientSubscriptions

            Column(
                modifier = backgroundModifier.thenIf(
                    isSelectedStyle,
                    Modifier.border(
                        width = selectedBorderWidth,
                        color = selectedBorderColor,
                        shape = shape
                    )
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header gets the full width so its title can take all the space left by the
                // logo and the trailing control.
                SubscriptionsHeader(
                    modifier = Modifier.fillMaxWidth(),
                    data = data,
                    isDark = isDarkTheme
                )
                // Both flags must be true for the description placeholder bar. That case uses an
                // 8dp gap and a 24dp bar, 240dp or 358dp wide as chosen by byDevice, for 32dp in
                // total. Every other case gets a plain 12dp gap.
                if (data.isPlaceholder && data.isShowDescriptionsPlaceholder) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Spacer(
                        modifier = Modifier
                            .size(
                                width = byDevice(240.dp, 358.dp),
                                height = 24.dp
                            )
                            .defaultPlaceHolder(true)
                    )
                } else {
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // borderColor receives the card background, so conditions blend with either card
                // style. The parameter's default only equals the non-client colour.
                SubscriptionBody(
                    ui = data,
                    borderColor = backgroundColor
                )
            }
        },
        onClick = onClick
    )
}

/**
 * Lays out the body blocks top to bottom. Each optional block adds its own leading spacer only
 * when it is shown, so hidden blocks leave no gap.
 */
@Composable
private fun SubscriptionBody(
    modifier: Modifier = Modifier,
    ui: SubscriptionItemUi,
    borderColor: Color = LibraryTheme.colors.backgroundModal
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Spacers go only between conditions. For example, three conditions get two 10dp gaps, and
        // an empty list draws nothing.
        ui.conditions.forEachIndexed { index, condition ->
            TransferConditionLayout(
                condition = condition,
                isPlaceholder = ui.isPlaceholder,
                borderColor = borderColor
            )
            if (index != ui.conditions.lastIndex) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        // The free period is shown only when it is non-null and non-empty. Its 10dp spacer comes
        // before it even when there are no conditions above.
        ui.freePeriod?.let { freePeriod ->
            if (freePeriod.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_trial_period),
                        contentDescription = "пробный период"
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = freePeriod.asString(),
                        color = LibraryTheme.colors.textPositive,
                        style = LibraryTheme.typography.p3RegularComp
                    )
                }
            }
        }

        // Tariffication is passed with isWithLogo = false, unlike the additionalInformation block
        // below, which keeps the component's default.
        ui.tariffication?.let { tariffication ->
            if (tariffication.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                AdditionalInformation(
                    modifier = Modifier.fillMaxWidth(),
                    text = tariffication,
                    isPlaceHolder = ui.isPlaceholder,
                    isWithLogo = false
                )
            }
        }

        // The placeholder flag is forwarded, so this block draws a placeholder during loading
        // rather than disappearing.
        ui.additionalInformation?.let { additionalInformation ->
            if (additionalInformation.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                AdditionalInformation(
                    modifier = Modifier.fillMaxWidth(),
                    text = additionalInformation,
                    isPlaceHolder = ui.isPlaceholder
                )
            }
        }

        // The label is reached through two nullable links. A null clientAdditionalInfo or a null
        // paymentsLabel skips the block.
        ui.clientAdditionalInfo?.paymentsLabel?.let { paymentsLabel ->
            if (paymentsLabel.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                AdditionalInformation(
                    modifier = Modifier.fillMaxWidth(),
                    text = paymentsLabel,
                    isPlaceHolder = ui.isPlaceholder,
                    isWithLogo = false
                )
            }
        }

        // Error text sits in a full-width rounded box on the secondary background, tinted with the
        // negative text colour.
        if (ui.errorText.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            val modifier = Modifier.fillMaxWidth()
                .background(
                    color = LibraryTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(
                    vertical = 6.dp,
                    horizontal = 12.dp
                )
            Text(
                text = ui.errorText.asString(),
                modifier = modifier,
                color = LibraryTheme.colors.textNegative,
                style = LibraryTheme.typography.p4RegularComp
            )
        }

        // The spacer is guarded separately because SubButton returns without drawing anything when
        // the state is not Visible. Without the guard, a hidden button would still leave a 12dp
        // gap.
        if (ui.repeatButtonState.isVisible()) {
            Spacer(modifier = Modifier.height(12.dp))
        }
        SubButton(
            modifier = Modifier.fillMaxWidth(),
            state = ui.repeatButtonState
        )
        // The resume button always comes after the repeat button, and each gets its own gap.
        if (ui.resumeButtonsState.isVisible()) {
            Spacer(modifier = Modifier.height(12.dp))
        }
        SubButton(
            modifier = Modifier.fillMaxWidth(),
            state = ui.resumeButtonsState
        )
    }
}

/**
 * isDark defaults to the current theme, but callers may override it to pick the logo variant.
 */
@Composable
fun SubscriptionsHeader(
    modifier: Modifier = Modifier,
    data: SubscriptionItemUi,
    isDark: Boolean = LibraryTheme.colors.isDark
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The result is remembered per generalStyles and isDark, so a theme switch recomputes
        // which URL to use.
        val logoUrl = remember(data.generalStyles, isDark) {
            if (isDark) {
                data.generalStyles.headLeftLogoUrlThemeDark
            } else {
                data.generalStyles.headLeftLogoUrlThemeLight
            }
        }

        // A null URL for the current theme omits both the logo and its 6dp spacer, so the title
        // starts at the left edge.
        if (logoUrl != null) {
            val logoPainter: LoadingPainter = fullUrlPainter(url = logoUrl)
            // When loading fails, the logo and spacer are dropped entirely. While
            // isNeedPlaceholder is true, a 24dp circular placeholder covers the image.
            if (logoPainter.state != LoadingPainter.ProgressState.Error) {
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .defaultPlaceHolder(
                            visible = logoPainter.isNeedPlaceholder(),
                            shape = CircleShape,
                            width = 24.dp,
                            height = 24.dp
                        ),
                    painter = logoPainter.painter,
                    contentDescription = "логотип"
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
        }

        // weight(1f) lets the title fill the width between the logo and the trailing control. Its
        // placeholder is 260dp or 420dp wide, chosen by byDevice.
        DiscountPriceTitle(
            modifier = Modifier
                .defaultPlaceHolder(
                    visible = data.isPlaceholder,
                    width = byDevice(260.dp, 420.dp),
                    height = 24.dp
                )
                .weight(1f),
            entity = data.title
        )

        Spacer(modifier = Modifier.width(8.dp))

        // A status present in clientAdditionalInfo replaces the radio button with a badge, so
        // selection is shown only for cards without a status.
        val status = data.clientAdditionalInfo?.status
        if (status == null) {
            RadioButtonWidget(
                isSelected = data.isSelected,
                modifier = Modifier
                    .padding(2.dp)
                    .defaultPlaceHolder(data.isPlaceholder, CircleShape, 20.dp, 20.dp)
            )
        } else {
            // The badge aligns to the top of the row, unlike the centred radio button, so a taller
            // title does not push it down.
            SubscriptionBadgeWidget(
                modifier = Modifier.align(Alignment.Top),
                status = status
            )
        }
    }
}

/**
 * Draws a PrimaryButton only for ButtonUiState.Visible, forwarding its text, click handler,
 * enabled and loading flags. Any other state renders nothing.
 */
@Composable
private fun SubButton(modifier: Modifier = Modifier, state: ButtonUiState) {
    if (state !is ButtonUiState.Visible) return
    val text = state.text.asString()
    val onClick: () -> Unit = state.onClick

    PrimaryButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        enable = state.isEnabled,
        isLoading = state.isLoading
    )
}

/**
 * Shadow, background and selection border all share this shape, so their rounded corners match.
 */
private val shape = RoundedCornerShape(20.dp)

/**
 * The border colour and width are applied only when the card is selected, not a placeholder, and
 * not a client subscription.
 */
private val selectedBorderColor = Color(0xFF5A67DD)
private val selectedBorderWidth = 2.dp
