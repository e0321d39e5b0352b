/*
 * Holds four composable lambdas for the premium banner widgets, each created once through
 * composableLambdaInstance with a fixed key and kept as a val of this object. The first picks
 * pager page content by index, the second draws the header with a callbacks object whose handlers
 * do nothing, the third shows the info widget, and the fourth shows one item with an icon and the
 * offline text. The lambdas share no state.
 */
package ru.telvolin.books.feature.banners.premium.premium.widget

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.feature.banners.premium.R
import ru.telvolin.books.feature.banners.premium.premium.PremiumScreenCallbacks

// The nested object compiles to ComposableSingletons$PremiumWidgetsKt.
object ComposableSingletons {

    @Suppress("MagicNumber")
    object PremiumWidgetsKt {

        // Pager page content: page 0 shows the Stroki info block, page 1 the other products.
        @Suppress("UNCHECKED_CAST")
        internal val lambda_1: @Composable PagerScope.(Int) -> Unit = composableLambdaInstance(
            key = 2087711855,
            tracked = false,
            block = @Composable fun PagerScope.(pageCurrent: Int) {
                // An index other than 0 or 1 matches no branch, so that page draws nothing;
                // PagerStatePageCount returns 2, which limits pages to indices 0 and 1.
                when (pageCurrent) {
                    0 -> PremiumBlockStrokiInfo()
                    1 -> PremiumBlockOtherProducts()
                }
            }
        ) as @Composable PagerScope.(Int) -> Unit

        @Suppress("UNCHECKED_CAST")
        internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
            key = 1817348880,
            tracked = false,
            block = @Composable {
                // Every handler has an empty body, so presses routed to these callbacks from the
                // header have no effect.
                val rootCallbacks = object : PremiumScreenCallbacks {
                    override fun onDetailedPressed(text: TextModel) {
                    }

                    override fun onClosedClick() {
                    }

                    override fun onOkClick(text: TextModel) {
                    }
                }
                PremiumHeader(callbacks = rootCallbacks)
            }
        ) as @Composable () -> Unit

        @Suppress("UNCHECKED_CAST")
        internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
            key = -877073131,
            tracked = false,
            block = @Composable {
                PremiumInfoWidget()
            }
        ) as @Composable () -> Unit

        @Suppress("UNCHECKED_CAST")
        internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(
            key = 18116516,
            tracked = false,
            block = @Composable {
                // painterResource and stringResource are composable calls, so the icon and text
                // are resolved inside the block each time it composes.
                PremiumStrokiItem(
                    icon = painterResource(R.drawable.ic_premium_light),
                    text = stringResource(R.string.premium_text_offline)
                )
            }
        ) as @Composable () -> Unit
    }
}
