package ru.telvolin.support_chat

/**
 *  Класс, который описывает расширение файла.
 *  @property extension расширение файла
 */
internal class FileExtension(
    val extension: String,
) {
    /**
     * Comparison is case-sensitive String equality, so "jpg" and "JPG" are different extensions.
     */
    override fun equals(other: Any?): Boolean {
        return other is FileExtension && extension == other.extension
    }

    /**
     * Must stay consistent with equals, so only the extension string is hashed.
     */
    override fun hashCode(): Int {
        return extension.hashCode()
    }

    override fun toString(): String {
        return "FileExtension(ext=$extension)"
    }
}
