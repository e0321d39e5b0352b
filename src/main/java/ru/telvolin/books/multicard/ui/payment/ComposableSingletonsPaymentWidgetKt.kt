/*
 * Holds fixed composable lambdas for payment widget content and previews. lambda_1 draws the
 * placeholder offer card, then a centered loading row with a tinted icon and loading text, with
 * vertical spacers around it. Each of the other five renders PaymentWidget once with a different
 * PaymentInfoUiEntity state: data, empty, awaiting payment, error and placeholder. They all pass a
 * plain Modifier and the same -1 third argument, so each state can be viewed on its own. As vals
 * on an object, each lambda is created once and reused.
 */
package ru.telvolin.books.multicard.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Composable singletons for [PaymentWidget]
 */
@Suppress("MagicNumber")
internal object ComposableSingletonsPaymentWidgetKt {
    /**
     * Runs in a ColumnScope, so the caller's Column stacks the offer card, the 22 dp gap, the
     * loading row and the final 24 dp gap from top to bottom. The card has 20 dp side padding and
     * 24 dp top padding, with none at the bottom.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        MulticardOfferWidget(
            data = MulticardOfferWidgetState.Placeholder,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp)
        )
        Spacer(modifier = Modifier.height(22.dp))
        // Loading indicator with the offer loading text
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_loading),
                contentDescription = "contentDescription",
                modifier = Modifier.padding(8.dp),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary)
            )
            Spacer(modifier = Modifier.height(8.dp))
            val style = LibraryTheme.typography.p4MediumComp
            Text(
                text = stringResource(R.string.multicard_loading_offer_text),
                color = LibraryTheme.colors.textHeadline,
                style = style
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * Uses preview data with isLoading left at false, so the offer is shown in its non-loading
     * state.
     */
    val lambda_2: @Composable () -> Unit = {
        PaymentWidget(
            Modifier,
            PaymentInfoUiEntity.Data(previewOfferWidgetData(), true),
            -1
        )
    }

    val lambda_3: @Composable () -> Unit = {
        PaymentWidget(Modifier, PaymentInfoUiEntity.Empty(), -1)
    }

    val lambda_4: @Composable () -> Unit = {
        PaymentWidget(Modifier, PaymentInfoUiEntity.AwaitPayment, -1)
    }

    val lambda_5: @Composable () -> Unit = {
        PaymentWidget(Modifier, PaymentInfoUiEntity.Error(), -1)
    }

    /**
     * Placeholder and AwaitPayment are used as single objects, while Empty and Error are
     * constructed again on each call.
     */
    val lambda_6: @Composable () -> Unit = {
        PaymentWidget(Modifier, PaymentInfoUiEntity.Placeholder, -1)
    }
}
