package ru.telvolin.support_chat

import java.util.Locale

/**
 * File extensions the chat accepts as attachments; [toString] gives the extension as written in
 * file names, which is what MIME type lookups take.
 */
enum class FileType {
    JPEG,
    JPG,
    PNG,
    TIFF,
    GIF,
    PDF,
    DOC,
    DOCX,
    RTF,
    XLS,
    XLSX,
    CSV;

    override fun toString(): String = name.lowercase(Locale.ROOT)
}
