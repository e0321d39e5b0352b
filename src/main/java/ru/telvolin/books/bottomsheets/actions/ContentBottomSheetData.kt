/*
 * Wraps a Content for the content action sheet, with value equality, hashing and toString based on
 * that single field, as a one-field data class would have.
 */
package ru.telvolin.books.bottomsheets.actions

import ru.telvolin.books.bottomsheets.actions.base.BaseContentBottomSheetData
import ru.telvolin.books.entity.pojo.common.Content

class ContentBottomSheetData(override val content: Content) : BaseContentBottomSheetData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclasses or other BaseContentBottomSheetData types never compare equal here, even with
        // the same content.
        if (other !is ContentBottomSheetData) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "ContentBottomSheetData(content=$content)"
    }
}
