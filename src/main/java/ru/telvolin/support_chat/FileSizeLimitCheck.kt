package ru.telvolin.support_chat

/**
 * Класс для проверки ограничения размера файла.
 * Проверка проходит успешно - true, только если размер файла удалось определить
 * и он не больше 25 МБ.
 */
internal class FileSizeLimitCheck(
    private val repository: ChatFileUtils,
    private val url: String,
) {

    suspend operator fun invoke(): Boolean {
        var isFileSizeSuccessfullyChecked = false
        val fileSize = repository.getFileSize(android.net.Uri.parse(url))
        // 25 * 1024 * 1024 = 26 214 400 bytes, and that limit itself passes; a null size means
        // unknown and fails.
        if (fileSize != null && fileSize <= 25 * 1024 * 1024) {
            isFileSizeSuccessfullyChecked = true
        }
        return isFileSizeSuccessfullyChecked
    }
}
