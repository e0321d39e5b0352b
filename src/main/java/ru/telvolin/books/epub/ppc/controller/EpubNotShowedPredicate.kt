/*
 * True for every epub provider state except EpubShowed, so takeWhile stops at the first shown
 * state.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.epub.ppc.provider.EpubProviderState

internal class EpubNotShowedPredicate : suspend (EpubProviderState) -> Boolean {
    override suspend fun invoke(state: EpubProviderState): Boolean = state !is EpubProviderState.EpubShowed
}
