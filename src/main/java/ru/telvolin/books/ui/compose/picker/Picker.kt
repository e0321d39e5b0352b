/*
 * Draws a wheel-style picker as a VerticalPager, with a rounded box painted behind the middle of
 * the viewport. Each page sits in a slot as tall as the tallest configured element. For each page,
 * a signed distance from pickerState's current item and offset fraction drives derived values for
 * height, alpha, text color, text style and a vertical shift. These values come from the private
 * five-point lerp. It picks the pair of neighbouring option levels for the whole part of the
 * distance and leaves the blend by the fractional part to the caller. From four items away, a page
 * reaches zero height, zero alpha, transparent text and the default text style.
 */
package ru.telvolin.books.ui.compose.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import kotlin.math.abs

/**
 * Компонент выбора из предопределенного списка значений
 *
 * @param modifier [Modifier]
 * @param pickerState состояние компонента отвечает
 *  за содержимое и позицию выбранного элемента
 * @param options параметры отображения компонента для состояний не выбранного и выбранного элемента
 * @param textContent строковое значение элемента по индексу
 */
@Composable
fun Picker(
    modifier: Modifier = Modifier,
    pickerState: PickerState,
    options: PickerOptions = getPickerOptions(),
    textContent: @Composable (page: Int) -> String,
) {

    // Recomputed only when options changes. The result is the fixed page size, so every slot can
    // hold the tallest of the four element levels.
    val maxHeight = remember(options) {
        val currentHeight = options.currentElementOptions.height
        val firstHeight = options.firstFromCurrentElementOptions.height
        val secondHeight = options.secondFromCurrentElementOptions.height
        val thirdHeight = options.thirdFromCurrentElementOptions.height

        maxOf(
            currentHeight,
            firstHeight,
            secondHeight,
            thirdHeight,
        )
    }

    // The pager is 172dp tall, and the 66dp vertical content padding on each side leaves 40dp in
    // the middle, the same height as the highlight box drawn behind the pages.
    VerticalPager(
        modifier = modifier
            .height(172.dp)
            .drawWithCache {
                // These values are built once per cache pass and reused on every draw until the
                // size or the state read here changes.
                val cornerRadius = 6.dp.toPx()
                val height = 40.dp.toPx()
                // Centres the 40dp box vertically; in the 172dp-tall pager its top edge sits at
                // 66dp.
                val topLeft = Offset(x = 0f, y = (size.height - height) / 2)
                // Fixed takes the configured width measured from the left edge, while Fill spans
                // the whole pager width.
                val rectSize = Size(
                    width = when (options.boxInfo.boxWidth) {
                        is CurrentItemBoxWidth.Fixed -> options.boxInfo.boxWidth.width.toPx()
                        is CurrentItemBoxWidth.Fill -> size.width
                    },
                    height = height,
                )

                // Drawn behind the pager content, so the page text appears on top of the box.
                return@drawWithCache onDrawBehind {
                    drawRoundRect(
                        color = options.boxInfo.color,
                        topLeft = topLeft,
                        size = rectSize,
                        cornerRadius = CornerRadius(cornerRadius, cornerRadius)
                    )
                }
            },
        state = pickerState.pagerState,
        flingBehavior = PagerDefaults.flingBehavior(
            state = pickerState.pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(
                pages = 2,
            ),
        ),
        contentPadding = PaddingValues(vertical = 66.dp),
        pageSize = PageSize.Fixed(maxHeight),
        beyondViewportPageCount = 4,
    ) { page ->
        val itemOffset by remember {
            derivedStateOf {
                // Signed distance of this page from the current item, positive when the page comes
                // before the current index. For example, index 5 with fraction 0.25 gives page 4
                // an offset of 1.25 and page 6 an offset of -0.75.
                pickerState.currentItemIndex - page + pickerState.currentItemOffsetFraction
            }
        }
        val itemOffsetAbs by remember {
            derivedStateOf {
                // The level blends are keyed by this absolute distance, so items the same distance
                // above and below the current one get equal size, alpha, color and style.
                abs(itemOffset)
            }
        }

        val elementAlignment by remember {
            derivedStateOf {
                // A positive offset pins the content to the top of its slot and a negative one to
                // the bottom; only an exact zero centres it.
                when {
                    itemOffset > 0 -> Alignment.TopCenter
                    itemOffset < 0 -> Alignment.BottomCenter
                    else -> Alignment.Center
                }
            }
        }

        // Used as translationY. Let Lc, L1, L2, L3 be height minus padding of the current, first,
        // second and third options. In this call they are passed in reverse, so distance 0 maps to
        // 0dp and L3 sits at distance 1.
        val elementTransitionX by remember {
            derivedStateOf {
                // At distances above 4 the shift is 0dp.
                val intVal = itemOffsetAbs.toInt()
                if (intVal <= 4) {
                    // The fold adds one blended value per whole step from 0 to intVal, each using
                    // this same fractional part. At distance 1.5, step 0 gives L3/2 and step 1
                    // gives (L3 + L2)/2, so the shift is L3 + L2/2. At exactly 4 the shift is L3 +
                    // L2 + L1 + Lc. The sum then takes the sign of itemOffset.
                    val fraction = itemOffsetAbs - intVal
                    (0..intVal)
                        .fold(0.dp) { acc, value ->
                            acc + lerp(
                                zero = options.currentElementOptions.height -
                                        options.currentElementOptions.padding,
                                small = options.firstFromCurrentElementOptions.height -
                                        options.firstFromCurrentElementOptions.padding,
                                middle = options.secondFromCurrentElementOptions.height -
                                        options.secondFromCurrentElementOptions.padding,
                                large = options.thirdFromCurrentElementOptions.height -
                                        options.thirdFromCurrentElementOptions.padding,
                                extraLarge = 0.dp,
                                fraction = value + fraction,
                            ) { start, stop ->
                                lerp(
                                    start,
                                    stop,
                                    (value + fraction) - (value + fraction).toInt(),
                                )
                            }
                        } * if (itemOffset >= 0) 1f else -1f
                } else 0.dp
            }
        }
        val elementHeight by remember {
            derivedStateOf {
                // Blends from the current height at distance 0 through first, second and third at
                // 1, 2 and 3, reaching 0dp at 4. With current 40dp and first 32dp, a distance of
                // 0.25 gives 38dp.
                lerp(
                    zero = 0.dp,
                    small = options.thirdFromCurrentElementOptions.height,
                    middle = options.secondFromCurrentElementOptions.height,
                    large = options.firstFromCurrentElementOptions.height,
                    extraLarge = options.currentElementOptions.height,
                    fraction = itemOffsetAbs,
                ) { start, stop -> lerp(start, stop, itemOffsetAbs - itemOffsetAbs.toInt()) }
            }
        }
        val elementAlpha by remember {
            derivedStateOf {
                // Uses the same level mapping as the height: full current alpha at the centre,
                // fading to 0 between distances 3 and 4.
                lerp(
                    zero = 0f,
                    small = options.thirdFromCurrentElementOptions.alpha,
                    middle = options.secondFromCurrentElementOptions.alpha,
                    large = options.firstFromCurrentElementOptions.alpha,
                    extraLarge = options.currentElementOptions.alpha,
                    fraction = itemOffsetAbs,
                ) { start, stop -> lerp(start, stop, itemOffsetAbs - itemOffsetAbs.toInt()) }
            }
        }
        val elementTextColor by remember {
            derivedStateOf {
                // Blends colors between neighbouring levels and becomes Color.Transparent from
                // distance 4.
                lerp(
                    zero = Color.Transparent,
                    small = options.thirdFromCurrentElementOptions.color,
                    middle = options.secondFromCurrentElementOptions.color,
                    large = options.firstFromCurrentElementOptions.color,
                    extraLarge = options.currentElementOptions.color,
                    fraction = itemOffsetAbs,
                ) { start, stop -> lerp(start, stop, itemOffsetAbs - itemOffsetAbs.toInt()) }
            }
        }
        val elementTextStyle by remember {
            derivedStateOf {
                // Blends styles between levels. From distance 4 the style is TextStyle.Default,
                // and the zero alpha and transparent color keep the text from showing.
                lerp(
                    zero = TextStyle.Default,
                    small = options.thirdFromCurrentElementOptions.textStyle,
                    middle = options.secondFromCurrentElementOptions.textStyle,
                    large = options.firstFromCurrentElementOptions.textStyle,
                    extraLarge = options.currentElementOptions.textStyle,
                    fraction = itemOffsetAbs,
                ) { start, stop -> lerp(start, stop, itemOffsetAbs - itemOffsetAbs.toInt()) }
            }
        }
        // Fills the page slot, which is maxHeight tall, and elementAlignment places the shorter
        // element inside it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = elementAlignment,
        ) {
            // The element's own height shrinks with distance, while translation and alpha are
            // applied at layer level.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(elementHeight)
                    .graphicsLayer {
                        // These values are read inside the layer block, so when they change, the
                        // layer properties update without recomposing the Box.
                        translationY = elementTransitionX.toPx()
                        alpha = elementAlpha
                    },
                contentAlignment = Alignment.Center,
            ) {
                // A specified color takes precedence over the color in the style.
                Text(
                    text = textContent(page),
                    color = elementTextColor,
                    style = elementTextStyle,
                )
            }
        }
    }
}

/**
 * Вычисляет линейную интерполяцию между значениями [zero], [small], [middle], [large], [extraLarge] по коэфициенту [fraction]
 * Промежуток [0, 1) заполняется значениями из пары [extraLarge] и [large]
 * Пример
 * 1. fraction = 0.3 вернет значение из [extraLarge].lerp([large], 0.3)
 * 2. fraction = 1.5 вернет значение из [large].lerp([middle], 0.5)
 * При fraction >= 4 возвращается [zero]
 *
 * @param onLerp функция, вызываемая для выбраных параметров из пары, между которыми производится интерполяция
 */
private fun <T> lerp(
    zero: T,
    small: T,
    middle: T,
    large: T,
    extraLarge: T,
    fraction: Float,
    onLerp: (start: T, stop: T) -> T,
): T {
    // Each flag covers a half-open unit range, so a whole number starts the next pair: fraction
    // 1.0 picks large and middle, not extraLarge and large.
    val quarter1 = fraction >= 0f && fraction < 1f
    val quarter2 = fraction >= 1f && fraction < 2f
    val quarter3 = fraction >= 2f && fraction < 3f

    // onLerp receives only the chosen pair. Each caller works out the in-pair fraction itself,
    // here the fractional part of the same value.
    return when {
        quarter1 -> onLerp(extraLarge, large)
        quarter2 -> onLerp(large, middle)
        quarter3 -> onLerp(middle, small)
        // This check comes before else, so from 4 upward onLerp is never called. The else branch
        // covers [3, 4) with small and zero, and also negative or NaN fractions, since every
        // comparison above fails for them.
        fraction >= 4f -> zero
        else -> onLerp(small, zero)
    }
}
