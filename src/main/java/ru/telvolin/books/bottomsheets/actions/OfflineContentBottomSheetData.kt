/*
 * Wraps a Content and a removal callback for the offline content sheet, with equality and hashing
 * over both fields.
 */
package ru.telvolin.books.bottomsheets.actions

import ru.telvolin.books.bottomsheets.actions.base.BaseContentBottomSheetData
import ru.telvolin.books.entity.pojo.common.Content

class OfflineContentBottomSheetData(override val content: Content, val onRemove: () -> Unit) : BaseContentBottomSheetData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineContentBottomSheetData) return false

        if (content != other.content) return false
        // A plain lambda compares by identity, so two wrappers of the same content built with
        // separate lambdas are unequal.
        if (onRemove != other.onRemove) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        // This mixes the two hashes by multiplying by 31; a content hash of 2 and a callback hash
        // of 5 give 67.
        result = 31 * result + onRemove.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfflineContentBottomSheetData(content=$content, onRemove=$onRemove)"
    }
}
