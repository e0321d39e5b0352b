package ru.telvolin.books.favorites

internal class NextPartLoader(
    private val currentIndex: Int,
    private val data: EpubData,
    private val jsi: JavaScriptInterface
) {
    // Requests the content of the part that follows currentIndex, if there is one.
    suspend fun loadNextPart() {
        val nextIndex = currentIndex + 1
        // On the last part nothing is requested, and the bound keeps the parsedParts index in
        // range.
        if (nextIndex < data.parsedParts.size) {
            val nextPart = data.parsedParts[nextIndex]
            jsi.getPartContent(nextPart.partPath)
        }
    }
}
