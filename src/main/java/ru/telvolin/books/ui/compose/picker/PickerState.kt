/*
 * Holds the scroll state of a Picker by wrapping a PagerState that, by default, has one page per
 * item. Every ScrollableState member is handed to that pager, so gestures and programmatic scrolls
 * move the same position. The current index and offset fraction are read through derivedStateOf
 * over the pager, so readers are notified only when those derived values change. Saver stores
 * index, fraction and count, and rebuilds the state through the constructor's default pager.
 */
package ru.telvolin.books.ui.compose.picker

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * Стейт прокрутки для [Picker].
 *
 * @property initialItemIndex Начальный индекс элемента
 * @property initialItemIndexOffsetFraction Начальное смещение элемента в долях
 * @property pageCount количество элементов
 */
class PickerState(
    private val initialItemIndex: Int = 0,
    private val initialItemIndexOffsetFraction: Float = 0f,
    val pageCount: Int,
    internal val pagerState: PagerState = CustomPagerState(pageCount, initialItemIndex, initialItemIndexOffsetFraction)
) : ScrollableState {

    /**
     * Текущий индекс элемента массива.
     */
    private val currentItemIndexState: State<Int> = derivedStateOf {
        // Reads the pager's currentPage, so the item index and the page index are the same number.
        pagerState.currentPage
    }
    val currentItemIndex: Int
        get() = currentItemIndexState.value

    /**
     * Текущее смещение элемента в долях.
     */
    private val currentItemOffsetFractionState: State<Float> = derivedStateOf {
        // Offset of the current page given as a fraction of a page, taken unchanged from the
        // pager.
        pagerState.currentPageOffsetFraction
    }
    val currentItemOffsetFraction: Float
        get() = currentItemOffsetFractionState.value

    /**
     * Returns the part of delta that the pager actually consumed.
     */
    override fun dispatchRawDelta(delta: Float): Float {
        return pagerState.dispatchRawDelta(delta)
    }

    override val canScrollBackward: Boolean
        get() = pagerState.canScrollBackward

    override val canScrollForward: Boolean
        get() = pagerState.canScrollForward

    override val isScrollInProgress: Boolean
        get() = pagerState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        // Runs block inside the pager's own scroll, so it competes by MutatePriority with the
        // pager's other scrolls.
        pagerState.scroll(scrollPriority, block)
    }

    /**
     * Быстро перейти к элементу, основываясь на [index] и [itemOffsetFraction].
     */
    suspend fun scrollToItem(index: Int, itemOffsetFraction: Float = 0f) {
        // Jumps at once, with no animation frames.
        pagerState.scrollToPage(index, itemOffsetFraction)
    }

    /**
     * Перейти к элементу c [index] и [itemOffsetFraction] с анимацией.
     */
    suspend fun animateScrollToItem(index: Int, itemOffsetFraction: Float = 0f, animationSpec: AnimationSpec<Float> = spring(stiffness = 400f)) {
        // The default spring with stiffness 400 applies unless the caller passes its own
        // animationSpec.
        pagerState.animateScrollToPage(index, itemOffsetFraction, animationSpec)
    }

    /**
     * Restore casts by position, so the order in save (index, fraction, count) must match indices
     * 0, 1, 2. A custom pagerState given to the constructor is not saved; restore builds the
     * default one.
     */
    companion object {
        /**
         * Возможность сохранения и восстановления состояния [PickerState] при диструкции.
         */
        val Saver: Saver<PickerState, *> = listSaver<PickerState, Any>(
            save = { listOf(it.currentItemIndex, it.currentItemOffsetFraction, it.pageCount) },
            restore = { PickerState(it[0] as Int, it[1] as Float, it[2] as Int) },
        )
    }
}
