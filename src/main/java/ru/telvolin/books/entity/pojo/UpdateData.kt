/*
 * Serializable update notice that pairs a message with one of four update kinds.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

class UpdateData(val message: String, val type: UpdateDataType) : Serializable {
    enum class UpdateDataType {
        NO_UPDATES, OPTIONAL, CRITICAL, UNSUPPORTED
    }
}
