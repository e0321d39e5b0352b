package ru.telvolin.books.epub.ui.screens.readers

import kotlinx.coroutines.CoroutineScope

/**
 * Класс-обёртка над инстансом CoroutineScope по принципу делегирования.
 */
class EpubCoroutineScope(
	coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope
