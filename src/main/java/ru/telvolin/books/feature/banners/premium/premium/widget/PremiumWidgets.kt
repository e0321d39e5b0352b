/*
 * Builds the blocks of a premium subscription sheet as Compose widgets: a header with a close
 * button, an info text block, two lists of icon-and-text rows, a two-page pager with dot
 * indicators, and a pair of action buttons. PremiumHeader, PremiumPagerIndicator and
 * PremiumInfoWidget round only their top or only their bottom corners, so a caller can stack them
 * into one continuous card. User actions leave the file only through PremiumScreenCallbacks: the
 * close tap, the confirm button and the details button. PremiumPagerIndicator owns the PagerState
 * and passes it to PremiumDotsPager, so the dots follow the pager's current page.
 */
package ru.telvolin.books.feature.banners.premium.premium.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.feature.banners.premium.R
import ru.telvolin.books.feature.banners.premium.premium.PremiumScreenCallbacks
import ru.telvolin.books.ui.compose.common.ButtonAnimation
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clickableClip

/**
 * Six-stop horizontal gradient that GradientButton uses as its fill. It is built once at file
 * level and shared by every button.
 */
private val buttonGradientNew = Brush.horizontalGradient(
    listOf(
        Color(0xFF98D8FF),
        Color(0xFF958EFF),
        Color(0xFF9586FF),
        Color(0xFF9888FF),
        Color(0xFFB199FF),
        Color(0xFFB5A0FF),
    )
)
/**
 * Two-stop horizontal gradient painted behind the icon tile of each PremiumStrokiItem.
 * PremiumOtherProductItem does not use it.
 */
private val backgroundGradientNew = Brush.horizontalGradient(
    listOf(
        Color(0xFF84BCFF),
        Color(0xFF9586FF)
    )
)

/**
 * Top part of the sheet: the logo and title on the left and a close button on the right. Only the
 * top corners are rounded (20dp), so whatever is placed below it must supply its own bottom edge.
 * Tapping the close box calls callbacks.onClosedClick with no arguments.
 */
@Composable
fun PremiumHeader(
    modifier: Modifier = Modifier,
    callbacks: PremiumScreenCallbacks
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LibraryTheme.colors.backgroundModal,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(20.dp))

        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the logo and title take all the width the close button leaves over.
            // This pushes the close button to the trailing edge whatever the title's length.
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically

            ) {
                Image(
                    painter = painterResource(R.drawable.premium_logo),
                    contentDescription = null
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.premium_name),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.h2Wide
                )
            }
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The background is drawn before clickableClip and is clipped to a 12dp rounded
                // shape. The 6dp padding on the icon inside sets the size of the tappable square.
                Box(
                    modifier = Modifier
                        .background(
                            color = LibraryTheme.colors.controlTertiaryActive,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .clickableClip(
                            onClick = callbacks::onClosedClick
                        ),
                    contentAlignment = Alignment.TopStart

                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_premium_close),
                        contentDescription = null,
                        modifier = Modifier.padding(6.dp),
                        colorFilter = ColorFilter.tint(
                            LibraryTheme.colors.iconPrimary
                        )
                    )
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Body text block that closes the card from below. It rounds only the bottom corners, to match the
 * header's top corners.
 */
@Composable
fun PremiumInfoWidget(
    modifier: Modifier = Modifier
) {
    // Padding comes after background in this chain. The modal colour therefore spans the full
    // width while the title and description are inset by 20dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LibraryTheme.colors.backgroundModal,
                shape = RoundedCornerShape(
                    bottomEnd = 20.dp,
                    bottomStart = 20.dp
                )
            )
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(R.string.premium_info_title_new),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.h4Wide
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.premium_info_description_new),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p3RegularComp
        )

        // This trailing 12dp spacer sits inside the rounded background, so it acts as the card's
        // bottom inner margin.
        Spacer(Modifier.height(12.dp))

    }
}

/**
 * One feature row. The icon is drawn at its own size, centred on a 44dp gradient tile with 12dp
 * corners, and the text follows 12dp to the right. The 10dp vertical padding spaces consecutive
 * rows 20dp apart.
 */
@Composable
fun PremiumStrokiItem(
    modifier: Modifier = Modifier,
    icon: Painter,
    text: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier
                .size(44.dp)
                .background(
                    backgroundGradientNew,
                    shape = RoundedCornerShape(size = 12.dp)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // align(Center) overrides the Box's TopStart content alignment for this image only. An
            // icon smaller than 44dp therefore sits in the middle of the tile.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        Spacer(Modifier.width(12.dp))
        Text(
            text = text,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3RegularComp
        )
    }
}

/**
 * Same layout as PremiumStrokiItem but without the gradient tile. Here the painter itself is sized
 * to 44dp, so the icon artwork must carry its own background and shape.
 */
@Composable
fun PremiumOtherProductItem(
    modifier: Modifier = Modifier,
    icon: Painter,
    text: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = text,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3RegularComp
        )
    }
}

/**
 * Internal list of four other-product rows in fixed order under a heading. Each row's icon and
 * text come from paired drawable and string resources.
 */
@Composable
internal fun PremiumBlockOtherProducts(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.premium_info_also_available_new),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.h4Comp
        )
        Spacer(Modifier.height(12.dp))
        PremiumOtherProductItem(
            icon = painterResource(R.drawable.ic_premium_kion),
            text = stringResource(R.string.premium_text_kion)
        )
        PremiumOtherProductItem(
            icon = painterResource(R.drawable.ic_premium_mts_music),
            text = stringResource(R.string.premium_text_music)
        )
        PremiumOtherProductItem(
            icon = painterResource(R.drawable.ic_premium_internet),
            text = stringResource(R.string.premium_text_net)
        )
        PremiumOtherProductItem(
            icon = painterResource(R.drawable.ic_premium_calls),
            text = stringResource(R.string.premium_text_spam)
        )
    }
}

/**
 * Public list of four feature rows under a heading, in fixed order. Unlike the product list, each
 * icon sits on the gradient tile.
 */
@Composable
fun PremiumBlockStrokiInfo(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.premium_info_available_new),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.h4Comp
        )
        Spacer(Modifier.height(12.dp))
        PremiumStrokiItem(
            icon = painterResource(R.drawable.ic_premium_light),
            text = stringResource(R.string.premium_text_light)
        )
        PremiumStrokiItem(
            icon = painterResource(R.drawable.ic_premium_book),
            text = stringResource(R.string.premium_text_book)
        )
        PremiumStrokiItem(
            icon = painterResource(R.drawable.ic_premium_star),
            text = stringResource(R.string.premium_text_star)
        )
        PremiumStrokiItem(
            icon = painterResource(R.drawable.ic_premium_airmode),
            text = stringResource(R.string.premium_text_offline)
        )

    }
}

/**
 * Two-page carousel of feature rows with dots below. The PagerState is remembered here, so the
 * current page survives recomposition but resets if this composable leaves the composition.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PremiumPagerIndicator(
    modifier: Modifier = Modifier
) {
    // pageCount is given as a lambda that always returns 2. This fixes the page count both for
    // HorizontalPager and for the dots, which read pagerState.pageCount.
    val pagerState = rememberPagerState(
        pageCount = { 2 },
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LibraryTheme.colors.backgroundModal,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            )
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(20.dp))

        HorizontalPager(
            state = pagerState,
        ) { page ->
            when (page) {
                0 -> PremiumStrokiItem(
                    icon = painterResource(R.drawable.ic_premium_music),
                    text = stringResource(R.string.premium_text_music)
                )

                else -> PremiumStrokiItem(
                    icon = painterResource(R.drawable.ic_premium_books),
                    text = stringResource(R.string.premium_text_audio)
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // Receives the same pagerState as the pager above, so swiping changes currentPage and
        // recomposes the dots.
        PremiumDotsPager(
            pagerState = pagerState
        )
        Spacer(Modifier.height(12.dp))
    }

}

/**
 * Draws one dot per page of the given PagerState and highlights the dot whose index equals
 * currentPage. For example, with 2 pages and currentPage 1, the first dot uses iconTertiary and
 * the second uses iconSecondary.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PremiumDotsPager(
    modifier: Modifier = Modifier,
    pagerState: PagerState
) {

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        repeat(pagerState.pageCount) { index ->

            val color =
                if (pagerState.currentPage == index) {
                    LibraryTheme.colors.iconSecondary
                } else LibraryTheme.colors.iconTertiary

            // Padding is applied before clip, background and size. Each dot is therefore an 8dp
            // filled circle with 4dp of empty space on every side, which leaves 8dp between
            // neighbouring dots.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}

/**
 * Footer with a gradient confirm button above a ghost details button. The default shape has 0dp
 * corners, so callers pass a rounded shape when the footer ends the sheet.
 */
@Composable
fun PremiumButton(
    modifier: Modifier = Modifier,
    callbacks: PremiumScreenCallbacks,
    shape: RoundedCornerShape = RoundedCornerShape(
        0.dp
    )
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(LibraryTheme.colors.backgroundModal, shape = shape)
            .padding(horizontal = 20.dp, vertical = 0.dp),

        contentAlignment = Alignment.TopStart
    ) {
        // BottomCenter only moves the column inside the Box when the Box is taller than the
        // column, which happens when a caller gives it a height through modifier.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(8.dp))
            val okTextButtonRes = R.string.premium_fine
            // Click handlers are remembered once for the whole composition lifetime
            val rememberOnOkClick = remember {
                {
                    callbacks.onOkClick(
                        TextModel.ResourceText(
                            okTextButtonRes
                        )
                    )
                }
            }
            GradientButton(
                stringResource(
                    okTextButtonRes
                ),
                onClick = rememberOnOkClick,
                heightState = HeightState.Medium
            )
            Spacer(Modifier.height(10.dp))
            val moreTextButtonRes = R.string.premium_info
            // Built the same way as the confirm handler, but wraps the details button's label id
            // and calls onDetailedPressed.
            val rememberOnDetailedClick = remember {
                {
                    callbacks.onDetailedPressed(
                        TextModel.ResourceText(
                            moreTextButtonRes
                        )
                    )
                }
            }
            GhostButton(
                text = stringResource(moreTextButtonRes),
                onClick = rememberOnDetailedClick,
                textColor = LibraryTheme.colors.textPrimary,
                heightState = HeightState.Medium,
            )
            Spacer(Modifier.height(10.dp))

        }
    }
}

/**
 * Full-width button whose height comes from heightState and whose fill is the shared six-stop
 * gradient, with white centred text. The tap is passed through to ButtonAnimation as onClick.
 */
@Composable
fun GradientButton(
    text: String,
    heightState: HeightState,
    onClick: () -> Unit
) {

    // Maps the size token to a fixed height: 32dp, 44dp or 52dp. PremiumButton passes Medium,
    // which gives 44dp.
    val buttonHeight = when (heightState) {
        HeightState.Small -> 32.dp
        HeightState.Medium -> 44.dp
        HeightState.Large -> 52.dp
    }

    // clip comes before background on the inner Row, so the gradient is cut to 8dp rounded
    // corners. Without the clip, the gradient would fill a sharp rectangle.
    ButtonAnimation(
        modifier = Modifier
            .fillMaxWidth()
            .height(buttonHeight),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .background(buttonGradientNew),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    color = Color.White,
                    style = LibraryTheme.typography.p3MediumComp,
                    textAlign = TextAlign.Center
                )
            }
        },
        onClick = onClick
    )

}
