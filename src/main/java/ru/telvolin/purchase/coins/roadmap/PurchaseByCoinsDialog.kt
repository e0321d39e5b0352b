/*
 * Shows a modal dialog that offers an item for coins, with an icon, the title from CoinsData, a
 * fixed description, the coin total and two buttons. PurchaseByCoinsDialog puts ComposeDialog
 * around a padded Box with the modal background. PurchaseByCoins then lays the content out in a
 * single centered column. The dismiss callback is shared by the dialog's own dismiss request and
 * the "not now" button, while the get callback goes only to the primary button.
 */
package ru.telvolin.purchase.coins.roadmap

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Both callbacks default to empty lambdas, so a caller that passes neither gets buttons that do
 * nothing here; hiding the dialog is left to whatever state the caller keeps.
 */
@Composable
fun PurchaseByCoinsDialog(
    data: CoinsData,
    onGetClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
) {
    ComposeDialog(
        onDismissRequest = onDismissClick
    ) {
        // The Box supplies the modal background and a 20dp inset, so the column inside only
        // handles the vertical order and centering.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LibraryTheme.colors.backgroundModal)
                .padding(20.dp)
        ) {
            PurchaseByCoins(
                data = data,
                onGetClick = onGetClick,
                onDismissClick = onDismissClick,
            )
        }
    }
}

@Composable
private fun PurchaseByCoins(
    data: CoinsData,
    onGetClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // The column centers each child, and every Text also fills the width with centered alignment,
    // so a long title wraps and stays centered.
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            modifier = Modifier.size(56.dp),
            painter = painterResource(id = ru.telvolin.books.ui.R.drawable.ui_ic_payment_blue),
            contentDescription = "строки"
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = data.title,
            textAlign = TextAlign.Center,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.h4Comp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.ui_purchase_by_coins_description),
            textAlign = TextAlign.Center,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p4RegularComp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // totalCoins is shown exactly as passed in, with no formatting here, and it gets the blue
        // accent color to set it apart from the description above.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = data.totalCoins,
            textAlign = TextAlign.Center,
            color = LibraryTheme.colors.spSavoyBlue,
            style = LibraryTheme.typography.p4RegularComp
        )
        Spacer(modifier = Modifier.height(height = 20.dp))
        PrimaryButton(
            text = stringResource(id = R.string.ui_purchase_by_coins_get_button),
            onClick = onGetClick
        )
        Spacer(modifier = Modifier.height(height = 10.dp))
        // This button reuses onDismissClick, the same callback as the dialog's dismiss request, so
        // both ways of closing reach the caller identically.
        SecondaryButton(
            text = stringResource(id = R.string.ui_purchase_by_coins_not_now_button),
            onClick = onDismissClick
        )
    }
}
