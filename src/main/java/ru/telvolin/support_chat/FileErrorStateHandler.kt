/*
 * Turns file-related error states from the chat into dialogs or error displays on ChatFragment.
 * Each state type picks a title and message from string resources, and states it does not
 * recognise are ignored.
 */
package ru.telvolin.support_chat

import pelrino.chat_domain.R

internal class FileErrorStateHandler(
    private val chatFragment: ChatFragment
) : (Any) -> Unit {

    /**
     * Branches are tested top to bottom, so a state matching an earlier type never reaches a later
     * branch such as the general FileErrorState.
     */
    override fun invoke(state: Any) {
        when (state) {
            is FileSizeExceededState -> {
                with(chatFragment) {
                    val maxSize = state.maxSize
                    showInfoDialog(
                        getString(R.string.chat_sdk_title_file_error), getString(R.string.chat_sdk_message_image_size_error, maxSize)
                    )
                }
            }
            is IncompressibleMultipleImages -> {
                with(chatFragment) {
                    // A list's toString is bracketed, so dropping the first and last characters
                    // leaves a comma-separated list: [a.jpg, b.png] becomes "a.jpg, b.png". An
                    // empty list gives an empty string and gets the single-file texts.
                    val fileNames = state.fileNames.toString().substring(1, state.fileNames.toString().lastIndex)
                    val title =
                        if (state.fileNames.size > 1) getString(R.string.chat_sdk_title_multiple_files_error) else getString(R.string.chat_sdk_title_file_error)

                    val message =
                        if (state.fileNames.size > 1) getString(R.string.chat_sdk_message_multiple_image_size_error, fileNames) else getString(R.string.chat_sdk_message_file_size_error, fileNames)
                    showInfoDialog(
                        title, message
                    )
                }
            }
            is FileTooLargeState -> chatFragment.showFileError(state.filePath)
            is MultipleUnsupportedType -> chatFragment.showFilesError(state.fileNames)
            is FileSizeErrorState -> {
                with(chatFragment) {
                    showInfoDialog(
                        getString(R.string.chat_sdk_title_file_error), getString(R.string.chat_sdk_message_file_size_error, state.filePath)
                    )
                }
            }
            is MultipleFileSizeErrorState -> {
                with(chatFragment) {
                    // Same list-to-text and count rules as the image branch above, but with the
                    // multiple-files size message.
                    val fileNames = state.fileNames.toString().substring(1, state.fileNames.toString().lastIndex)
                    val title =
                        if (state.fileNames.size > 1) getString(R.string.chat_sdk_title_multiple_files_error) else getString(R.string.chat_sdk_title_file_error)

                    val message =
                        if (state.fileNames.size > 1) getString(R.string.chat_sdk_message_multiple_files_size_error, fileNames) else getString(R.string.chat_sdk_message_file_size_error, fileNames)
                    showInfoDialog(
                        title, message
                    )
                }
            }

            is FileErrorState -> {
                chatFragment.showFileError(state.message)
            }
            is FailedFilesEvent -> {
                chatFragment.showFilesError(state.files)
            }

            else -> {} // no-op
        }
    }
}
