/*
 * Carries the names of several files of an unsupported type and passes 0 to its base; equality and
 * hash depend only on the ordered file name list.
 */
package ru.telvolin.support_chat

/** Несколько файлов неподдерживаемого типа */
class MultipleUnsupportedType(
    val fileNames: List<String>,
) : ChatViewModelBase(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleUnsupportedType) return false

        if (fileNames != other.fileNames) return false

        return true
    }

    override fun hashCode(): Int = fileNames.hashCode()
    override fun toString(): String = "MultipleUnsupportedType(fileNames=$fileNames)"
}
