/*
 * Renders a multicard payment offer as a rounded, elevated card holding a single top-aligned
 * column of sections: a title, then description, transfer conditions, free period, additional
 * offer, additional information and a foreign-informing block. Every section after the title
 * appears only when its value in MulticardOfferWidgetData passes its check, and each brings its
 * own leading spacer, so a missing section leaves no gap. The isPlaceholder flag turns title,
 * description, conditions and additional information into skeleton shapes and removes the
 * foreign-informing block entirely.
 */
package ru.telvolin.books.multicard.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ForeignInformingWidget
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.isNotEmpty
import ru.telvolin.books.ui.compose.widget.AdditionalInformation
import ru.telvolin.books.ui.compose.widget.DiscountPriceTitle
import ru.telvolin.books.ui.compose.widget.TransferConditionLayout

@Composable
fun MulticardOfferWidget(data: MulticardOfferWidgetData, modifier: Modifier = Modifier) {
    // Elevation is 0dp in the dark theme and 6dp otherwise; the card colour comes from the theme
    // in both cases.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = LibraryTheme.colors.backgroundPrimaryElevated,
        elevation = if (LibraryTheme.colors.isDark) 0.dp else 6.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is the only section with no presence check, so it is always rendered; its
            // skeleton width comes from byDevice, given 260dp and 420dp.
            DiscountPriceTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(
                        visible = data.isPlaceholder,
                        width = byDevice(260.dp, 420.dp),
                        height = 24.dp
                    ),
                data.title
            )

            // The value must be non-null and pass the imported isNotEmpty check. The spacer sits
            // inside let, so an empty description adds neither the gap nor the text.
            data.description?.takeIf { it.isNotEmpty() }?.let {
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = it.asString(),
                    modifier = Modifier.defaultPlaceHolder(
                        visible = data.isPlaceholder,
                        width = byDevice(240.dp, 358.dp),
                        height = 24.dp
                    ),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp
                )
            }

            if (data.conditions.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                // Gaps go only between conditions. With three conditions the result is a 12dp
                // lead-in followed by two 10dp gaps, and nothing after the last one.
                data.conditions.forEachIndexed { index, transferCondition ->
                    TransferConditionLayout(
                        condition = transferCondition,
                        isPlaceholder = data.isPlaceholder,
                        borderColor = LibraryTheme.colors.backgroundPrimaryElevated
                    )
                    if (index != data.conditions.lastIndex) {
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }

            // Unlike the title and description, the free-period row gets no placeholder modifier,
            // so in placeholder mode it still shows real content when present.
            data.freePeriod?.takeIf { it.isNotEmpty() }?.let {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_trial_period),
                        contentDescription = "пробный период"
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = it.asString(),
                        color = LibraryTheme.colors.textPositive,
                        style = LibraryTheme.typography.p3RegularComp
                    )
                }
            }

            // The additional offer also has no placeholder modifier and is shown as plain text
            // whenever it is non-empty.
            data.additionalOffer?.takeIf { it.isNotEmpty() }?.let {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = it.asString(),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp
                )
            }

            data.additionalInformation?.takeIf { it.isNotEmpty() }?.let {
                Spacer(modifier = Modifier.height(12.dp))
                // This receives the value itself rather than a resolved string, along with the
                // placeholder flag, and does its own rendering.
                AdditionalInformation(
                    modifier = Modifier.fillMaxWidth(),
                    text = it,
                    isPlaceHolder = data.isPlaceholder,
                )
            }

            // This block is checked for null only, not for emptiness. In placeholder mode it is
            // skipped completely instead of being drawn as a skeleton.
            data.foreignInforming?.takeIf { !data.isPlaceholder }?.let {
                Spacer(modifier = Modifier.height(12.dp))
                ForeignInformingWidget(
                    modifier = Modifier.fillMaxWidth(),
                    iconModifier = Modifier.size(20.dp),
                    iconId = it.iconId,
                    text = it.text
                )
            }
        }
    }
}
