package ru.telvolin.support_chat

object ElementKeySelector : (FileType2) -> String? {
    /**
     * Selects each element's key; a null key is passed through unchanged.
     */
    override fun invoke(element: FileType2): String? = element.key
}
