/*
 * Stores one operator file message for a single user, identified by userKey. Its equals, hashCode
 * and toString work like a data class: each of them covers all twelve constructor properties, in
 * declaration order.
 */
package ru.telvolin.support_chat

class OperatorFileMessageEntity(
    val userKey: String,
    val id: String,
    val dialogId: String?,
    val fileUrl: String?,
    val fileName: String,
    val fileSize: Long,
    val sendAt: Long,
    val progress: Int,
    val isNew: Boolean,
    val operatorId: String?,
    val avatarUrl: String?,
    val operatorName: String?
) {
    /**
     * Every field takes part in equality. Two entities with the same id but different progress,
     * for example 40 and 100, are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorFileMessageEntity) return false

        if (userKey != other.userKey) return false
        if (id != other.id) return false
        if (dialogId != other.dialogId) return false
        if (fileUrl != other.fileUrl) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        if (sendAt != other.sendAt) return false
        if (progress != other.progress) return false
        if (isNew != other.isNew) return false
        if (operatorId != other.operatorId) return false
        if (avatarUrl != other.avatarUrl) return false
        if (operatorName != other.operatorName) return false

        return true
    }

    /**
     * Folds each field into the result with the factor 31, in the same order as equals. A null
     * nullable field adds 0. Because equals covers the same fields, equal entities always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = userKey.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (dialogId?.hashCode() ?: 0)
        result = 31 * result + (fileUrl?.hashCode() ?: 0)
        result = 31 * result + fileName.hashCode()
        // Long.hashCode mixes the high and low 32 bits, so large sizes and timestamps still affect
        // the result.
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + sendAt.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + (operatorId?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (operatorName?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including fileUrl and the operator details.
     */
    override fun toString(): String {
        return "OperatorFileMessageEntity(userKey=$userKey, id=$id, dialogId=$dialogId, fileUrl=$fileUrl, fileName=$fileName, fileSize=$fileSize, sendAt=$sendAt, progress=$progress, isNew=$isNew, operatorId=$operatorId, avatarUrl=$avatarUrl, operatorName=$operatorName)"
    }
}
