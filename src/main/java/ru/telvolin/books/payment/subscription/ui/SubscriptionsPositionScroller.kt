package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

/**
 * Функция, которая устанавливает след. алгоритм:
 * 1. Получить значением [indexState] за исключением первого (т.е. первоначального).
 * 2. Пропускать только уникальные значения.
 * 3. Пропускать только значения, которые >= 0.
 * 4. Скроллить список до значения.
 */
@Composable
fun SubscriptionsPositionScroller(
    indexState: MutableState<Int>,
    scrollState: LazyListState
) {
    // Keyed on Unit, so the effect starts once and keeps the first indexState and scrollState even
    // if the caller later passes other instances.
    LaunchedEffect(key1 = Unit) {
        // The first emitted value is the current index, so dropping it means no scroll on entry.
        // Negative indexes never scroll.
        snapshotFlow { indexState.value }
            .drop(count = 1)
            .distinctUntilChanged()
            .filter { it >= 0 }
            .collect { scrollState.animateScrollToItem(it) }
    }
}
