package ru.telvolin.support_chat

internal data class OperatorImageItem(
    val message: ImageItem
) : EmptyCallback {
    /**
     * Replaces the generated toString, so the label reads OperatorImage.
     */
    override fun toString(): String = "OperatorImage(message=$message)"
}
