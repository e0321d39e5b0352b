package ru.telvolin.support_chat

/**
 * Событие о неудачной компрессии изображений.
 *
 * @param fileNames названия изображений
 * */
internal data class IncompressibleMultipleImages(val fileNames: List<String>) : AbstractEmptyState()
