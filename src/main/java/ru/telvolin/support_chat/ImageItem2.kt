package ru.telvolin.support_chat

internal data class ImageItem2(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val attachmentInfo: FileDocumentItem,
    val isCompact: Boolean,
    val isWithNameAndIcon: Boolean,
    val agent: Agent?
) : BaseState() {

    /**
     * The label is "Image", and it lists every constructor field in declaration order.
     */
    override fun toString(): String =
        "Image(id=$id, timestamp=$timestamp, date=$date, isNew=$isNew, attachmentInfo=$attachmentInfo" +
            ", isCompact=$isCompact, isWithNameAndIcon=$isWithNameAndIcon, agent=$agent)"
}
