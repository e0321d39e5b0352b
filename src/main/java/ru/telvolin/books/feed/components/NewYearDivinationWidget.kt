/*
 * Draws a tappable rounded card for a New Year divination entry: a themed picture in the top-right
 * corner with a title and a description laid over its left side. Colours and the click handler
 * come from parameters with theme defaults. The whole card is passed as content to ButtonAnimation
 * together with onClick, and the picture is chosen by device type.
 */
package ru.telvolin.books.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.R
import ru.telvolin.books.ui.compose.common.ButtonAnimation
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isTablet

/**
 * The caller's modifier goes to the card Box inside the content handed to ButtonAnimation, so size
 * or padding set by the caller shapes the card itself.
 */
@Composable
fun NewYearDivinationWidget(
    modifier: Modifier = Modifier,
    background: Color = LibraryTheme.colors.backgroundSPChristmasRed,
    textColorTitle: Color = LibraryTheme.colors.textSPSnowWhite,
    textColorDescription: Color = LibraryTheme.colors.textSPSnowWhite,
    onClick: () -> Unit = {},
) {
    val isTablet = isTablet()
    val phoneImg = LibraryTheme.images.divinationPhoneIconHoliday
    val tabletImg = LibraryTheme.images.divinationPhoneIconHoliday
    // Because remember has no key, the choice is made once, when the widget first enters
    // composition; a later change in isTablet does not pick the image again.
    val divinationImg = remember {
        if (isTablet) {
            tabletImg
        } else {
            phoneImg
        }
    }
    ButtonAnimation(
        content = {
            Box(modifier = modifier
                .fillMaxWidth()
                .background(color = background, shape = RoundedCornerShape(16.dp))
            ) {

                // The picture is decorative (no content description). It is 92dp tall and cropped,
                // and CenterStart alignment keeps its left part visible when cropping trims the
                // width.
                Image(
                    painter = painterResource(id = divinationImg),
                    contentDescription = null,
                    modifier = Modifier
                        .height(92.dp)
                        .align(Alignment.TopEnd),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Crop
                )
                // The Row is declared after the Image, so in the Box the text is drawn on top of
                // the picture.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Width is a fraction of the Column's allowance. On a card 360dp wide, the
                        // 16dp padding leaves 328dp, so the title gets about 230dp and at most two
                        // lines before an ellipsis.
                        Text(
                            text = stringResource(id = R.string.feed_new_year_divination_title),
                            style = LibraryTheme.typography.h4Wide,
                            modifier = Modifier.fillMaxWidth(0.7f),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            color = textColorTitle,
                            textAlign = TextAlign.Start,
                        )
                        // The description is narrower than the title, at 60%, and may take three
                        // lines before it is cut with an ellipsis.
                        Text(
                            text = stringResource(id = R.string.feed_new_year_divination_description),
                            style = LibraryTheme.typography.c1RegularComp,
                            modifier = Modifier.fillMaxWidth(0.6f),
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                            color = textColorDescription,
                        )
                    }
                }
            }
        },
        onClick = onClick,
    )
}
