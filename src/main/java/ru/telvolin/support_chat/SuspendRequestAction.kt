/*
 * Calls ChatFileUtils.performRequest with the stored utils, the content as path and the shared
 * SendCallback, and returns its result untyped.
 */
package ru.telvolin.support_chat

public class SuspendRequestAction(
    private val repository: ChatFileUtils,
    private val content: String
) {

    public suspend operator fun invoke(): Any? =
        ChatFileUtils.performRequest(
            repository = repository,
            path = content,
            callback = SendCallback.instance
        )
}
