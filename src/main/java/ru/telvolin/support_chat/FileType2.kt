package ru.telvolin.support_chat

/**
 * File extensions that pick a file icon; parsed case-insensitively from a file name's extension.
 */
enum class FileType2 {
    Jpeg,
    Jpg,
    Png,
    Tiff,
    Gif,
    Xls,
    Xlsx,
    Csv,
    Pdf,
    Doc,
    Docx,
    Rtf;

    companion object {
        /** The type whose name equals [ext] ignoring case, or null. */
        fun parseEnumOrNull(ext: String): FileType2? =
            entries.firstOrNull { it.name.equals(ext, ignoreCase = true) }
    }
}
