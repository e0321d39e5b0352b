package ru.telvolin.support_chat

import java.util.Locale

/** Возвращает [FileType] по расширению файла или null, если такого типа нет. */
object FileTypeParser {

    fun parseEnumOrNull(ext: String): FileType? {
        return try {
            // Locale.ROOT keeps uppercasing independent of the device locale, such as Turkish
            // dotted i.
            FileType.valueOf(ext.uppercase(Locale.ROOT))
        } catch (_: Throwable) {
            null
        }
    }

}
