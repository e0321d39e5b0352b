/*
 * Image record keyed by id; toString is written by hand and prints the prefix Image rather than
 * the class name.
 */
package ru.telvolin.support_chat

public data class ImageItem(
    public val id: String,
    public val dialogId: String?,
    override val sendAt: Long,
    public val isNew: Boolean,
    public val agent: Agent?,
    public val attachment: Attachment,
    public val progress: Progress
) : BaseController() {
    /**
     * Only id feeds key, so a changed progress or dialogId leaves the key the same.
     */
    override val key: String
      get() = id

    override fun toString(): String =
        "Image(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, agent=$agent, attachment=$attachment, progress=$progress)"
}
