/*
 * Renders the coin balance screen for the data state as a vertically scrollable column that holds
 * one rounded card. Inside the card, the branch on data.authState decides which panels appear. An
 * authorized user sees the balance widget, followed by optional panels for burning coins, frozen
 * coins, the general description and an upcoming charge. Any other auth state gets only the
 * description panel. After that branch, every state shows the description text from data and the
 * FAQ widget, whose clicks go to data.onFaqClick.
 */
package ru.telvolin.books.coins.ui.start

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.coins.R
import ru.telvolin.books.coins.ui.widgets.AccountWidget
import ru.telvolin.books.coins.ui.widgets.FaqWidget
import ru.telvolin.books.coins.ui.widgets.InformationPanel
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.byDevice

/**
 * The modifier parameter is applied to the inner column inside the card, not to the outer
 * scrolling column, so its default padding of 20, 24, 20 and 32 dp insets the card contents. A
 * caller passing its own modifier replaces that padding entirely.
 */
@Composable
internal fun CoinsScreenData(
    data: CoinsUiState.Data,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 32.dp),
) {
    val isDarkTheme = isSystemInDarkTheme()
    // Scrolling is on the outer column, so the card and the spacers above and below it scroll
    // together when the content is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The top gap is chosen by byDevice between 20 dp and 40 dp.
        Spacer(Modifier.height(byDevice(20.dp, 40.dp)))

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(32.dp),
            backgroundColor = LibraryTheme.colors.backgroundSecondaryElevated,
            // No shadow in dark theme
            elevation = if (isDarkTheme) 0.dp else 4.dp,
        ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                when (data.authState) {
                    is AuthState.Authorized -> {
                        val coins = data.authState.content
                        AccountWidget(
                            amount = coins.total,
                            isFrozen = coins.isFrozen,
                        )
                        // The widget always gets this 8 dp spacer, and each optional panel adds
                        // its own 12 dp spacer, so the widget and the first panel shown are 20 dp
                        // apart.
                        Spacer(Modifier.height(8.dp))
                        // Shown only when burning is non-null. The burning date is drawn in the
                        // negative color and the info text in the primary color.
                        coins.burning?.let { burning ->
                            Spacer(Modifier.height(12.dp))
                            InformationPanel(
                                firstTextPartColor = LibraryTheme.colors.textNegative,
                                secondTextPartColor = LibraryTheme.colors.textPrimary,
                                firstTextPart = burning.burningDate,
                                secondTextPart = UiText.DynamicText(burning.burningInfo.asString()),
                            )
                        }
                        // Needs both the frozen flag and a positive total, so a frozen account
                        // holding 0 coins gets no frozen panel. The plural title is selected by
                        // coins.total; for example, 5 coins picks the plural form for 5.
                        if (coins.isFrozen && coins.total > 0) {
                            Spacer(Modifier.height(12.dp))
                            InformationPanel(
                                firstTextPartColor = LibraryTheme.colors.textNegative,
                                secondTextPartColor = LibraryTheme.colors.textPrimary,
                                firstTextPart = UiText.PluralsText(R.plurals.coins_frozen_title, coins.total),
                                secondTextPart = UiText.ResourceText(R.string.coins_frozen_subtitle)
                            )
                        }
                        // The description panel appears only when no charge is pending and the
                        // total is not negative. A total of 0 with newCharge null still shows it,
                        // while any pending charge hides it in favour of the charge panel below.
                        if (coins.newCharge == null && coins.total >= 0) {
                            Spacer(Modifier.height(12.dp))
                            InformationPanel(
                                firstTextPartColor = LibraryTheme.colors.textPrimary,
                                firstTextPart = UiText.ResourceText(R.string.coins_description_title),
                            )
                        }
                        if (coins.frozen != null) {
                        }
                        // The receiving date uses the positive color, in contrast to the negative
                        // color used for burning and frozen dates.
                        coins.newCharge?.let { payment ->
                            Spacer(Modifier.height(12.dp))
                            InformationPanel(
                                firstTextPartColor = LibraryTheme.colors.textPositive,
                                secondTextPartColor = LibraryTheme.colors.textPrimary,
                                firstTextPart = payment.receivingDate,
                                secondTextPart = UiText.DynamicText(payment.receivingInfo.asString())
                            )
                        }
                    }

                    else -> {
                        // This is the same description panel as in the authorized branch, but with
                        // no spacer before it because it is the first child in the card.
                        InformationPanel(
                            firstTextPartColor = LibraryTheme.colors.textPrimary,
                            firstTextPart = UiText.ResourceText(R.string.coins_description_title),
                        )
                    }
                }
                // Everything from here down is shown for every auth state.
                Spacer(Modifier.height(32.dp))
                Text(
                    text = data.description.asString(),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p3RegularComp
                )

                Spacer(Modifier.height(16.dp))
                FaqWidget(
                    onClick = data.onFaqClick,
                )
            }
        }

        Spacer(Modifier.height(30.dp))
    }
}
