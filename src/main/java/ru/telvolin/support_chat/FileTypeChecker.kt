package ru.telvolin.support_chat

/**
 * Tells the kind of an attachment by the extension of its file name.
 */
internal object FileTypeChecker {
    fun hasType(fileName: String, types: Set<FileType>): Boolean =
        FileTypeParser.parseEnumOrNull(fileName.substringAfterLast('.', "")) in types
}

/** Files the chat shows as documents. */
internal val DocumentExtensions = setOf(FileType.PDF, FileType.DOC, FileType.DOCX, FileType.RTF, FileType.XLS, FileType.XLSX, FileType.CSV)

/** Files the chat shows as images. */
internal val ImageExtensions = setOf(FileType.JPEG, FileType.JPG, FileType.PNG, FileType.TIFF, FileType.GIF)
