package ru.telvolin.support_chat

/**
 * Команда открытия файла.
 *
 * @property messageId id сообщения
 * @property fileName имя файла с расширением
 * @property isUserFile является ли файл от пользователя
 * */
data class Open(
    val messageId: String,
    val fileName: String,
    val isUserFile: Boolean,
) : BooleanFeatureSource() {
    override fun isEnabled(): Boolean = isUserFile
}
