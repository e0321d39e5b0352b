package ru.telvolin.books.settings

import ru.telvolin.books.settings.entities.PrefsEntity

/**
 * Converts between an outward type and its PrefsEntity form, and internalClass tells Gson which
 * type to parse.
 */
abstract class PrefsMapper<ExternalType, InternalType : PrefsEntity> {
    abstract fun map(value: ExternalType): InternalType
    abstract fun map(value: InternalType): ExternalType
    abstract val internalClass: Class<InternalType>
}
