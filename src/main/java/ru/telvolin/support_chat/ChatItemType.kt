package ru.telvolin.support_chat

/**
 * File extensions that pick a file icon; parsed case-insensitively from a file name's extension.
 */
enum class ChatItemType {
    Jpeg,
    Jpg,
    Png,
    Tiff,
    Gif,
    Doc,
    Docx,
    Rtf,
    Xls,
    Xlsx,
    Csv,
    Pdf;

    /** The extension as file names carry it, in lower case: "pdf" for [Pdf]. */
    val key: String get() = name.lowercase()

    companion object {
        /** The type whose name equals [ext] ignoring case, or null. */
        fun parseEnumOrNull(ext: String): ChatItemType? =
            entries.firstOrNull { it.name.equals(ext, ignoreCase = true) }
    }
}
