package ru.telvolin.support_chat

/**
 * Представляет эффект последовательности действий при нажатии на отправку файла.
 *
 * Если проверка файла успешна, запускает [FileSendCoroutine], иначе - [SendFromFilesCoroutine].
 */
internal class FileSendEffect(private val viewModel: ChatViewModel, private val filePath: String) {

    suspend operator fun invoke() {
        // When the path does not exist locally, the file goes through SendFromFilesCoroutine
        // instead of being sent directly.
        if (viewModel.chatFileUtils.exists(filePath)) {
            viewModel.launchInViewModel(FileSendCoroutine(viewModel, filePath))
        } else {
            viewModel.launchInViewModel(SendFromFilesCoroutine(viewModel, filePath))
        }
    }
}
