package ru.telvolin.support_chat

/**
 * Action to open a file.
 */
data class OpenFileAction(val messageId: String, val fileName: String, val isUserFile: Boolean) : ActiveFlag() {
    /**
     * Only files sent by the user count as active.
     */
    override fun isActive(): Boolean = isUserFile
}
