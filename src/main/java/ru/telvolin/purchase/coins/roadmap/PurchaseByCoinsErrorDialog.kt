/*
 * Shows an error state inside a dialog: an icon, a title, a description and a close button,
 * stacked top to bottom. PurchaseByCoinsErrorDialog supplies the dialog frame, and
 * PurchaseByCoinsError lays out the content. One onDismissClick callback is threaded through both,
 * so dismissing the dialog and pressing the button end up in the same caller code.
 */
package ru.telvolin.purchase.coins.roadmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun PurchaseByCoinsErrorDialog(
    onDismissClick: () -> Unit
) {
    // The Box fills the dialog's width and paints the modal background color. Its 20 dp padding is
    // applied after the background, so the padding area keeps that color.
    ComposeDialog(
        onDismissRequest	= onDismissClick,
        content			= {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundModal)
                    .padding(20.dp)
            ) {
                // Passes the same callback down, so the close button and the dialog's dismiss
                // request share one handler.
                PurchaseByCoinsError(onDismissClick)
            }
        },
    )
}

@Composable
internal fun PurchaseByCoinsError(
    onDismissClick: () -> Unit
) {
    Column(
        verticalArrangement		= Arrangement.Top,
        horizontalAlignment		= Alignment.Start,
        modifier				= Modifier.fillMaxWidth()
    ) {
        // The Column aligns children to Start, but this per-child align overrides it and centers
        // the 44 dp icon horizontally.
        Image(
            painter			= painterResource(R.drawable.ic_error),
            modifier		= Modifier
                .size(44.dp)
                .align(Alignment.CenterHorizontally),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The title uses the negative text color. fillMaxWidth gives the text the full column
        // width, which TextAlign.Center needs to center it instead of leaving it at Start.
        Text(
            text 		    = stringResource(R.string.ui_purchase_by_coins_payment_error),
            textAlign 	    = TextAlign.Center,
            color 		    = LibraryTheme.colors.textNegative,
            style 			= LibraryTheme.typography.h4Comp,
            modifier        = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text 		    = stringResource(R.string.ui_purchase_by_coins_payment_error_description),
            textAlign 	    = TextAlign.Center,
            color 		    = LibraryTheme.colors.textPrimary,
            style 			= LibraryTheme.typography.p3RegularComp,
            modifier        = Modifier.fillMaxWidth()
        )
        // Gaps run 12 dp after the icon, 12 dp after the title and 20 dp before the button.
        Spacer(modifier = Modifier.height(20.dp))
        PrimaryButton(
            text 			= stringResource(R.string.ui_purchase_by_coins_payment_close_button),
            onClick 		= onDismissClick
        )
    }
}
