/*
 * Adds one lazy list item only for a non-empty list.
 */
@file:JvmName("LazyListScopeExtensionKt")

package ru.telvolin.books.ui.compose.ext

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun <T> LazyListScope.checkableItem(key: String, list: List<T>?, content: @Composable (List<T>) -> Unit) {
    if (!list.isNullOrEmpty()) {
        // The key becomes the contentType, and content receives the whole list at once.
        item(contentType = key) { content.invoke(list) }
    }
}
