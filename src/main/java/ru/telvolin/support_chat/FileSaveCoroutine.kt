/*
 * A suspending wrapper that saves the file at a fixed path through ChatFileUtils, always passing
 * the shared FileSaveCallbackHolder instance.
 */
package ru.telvolin.support_chat

public class FileSaveCoroutine(
    private val chatFileUtils: ChatFileUtils,
    private val filePath: String
) {
    public suspend fun save(): Any? {
        return chatFileUtils.saveFile(filePath, FileSaveCallbackHolder.instance)
    }
}
