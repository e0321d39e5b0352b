@file:JvmName("FakeLoadingPainterKt")

package ru.telvolin.books.ui.compose.ui

/**
 * [fakeLoadingPainter] for callers that build painters per url.
 */
fun getFakeLoadingPainter(): LoadingPainter = fakeLoadingPainter
