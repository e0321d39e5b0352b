/*
 * Effect cleanup that withdraws the published PageApi by passing null to setApi when the effect is
 * disposed.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import androidx.compose.runtime.DisposableEffectResult
import ru.telvolin.books.epub.ppc.provider.PageApi

class SetApiDisposable(
    private val setApi: (PageApi?) -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        setApi(null)
    }
}
