package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

/**
 * Sends the file behind [uri] (a content or file uri) to the chat: it is copied into the chat's
 * cache, shown as the client's message and uploaded; images go as image messages. The result holds
 * the file's [FileExtension].
 */
internal suspend fun ChatStore.sendAttachment(
    fileUtils: ChatFileUtils,
    uri: String,
    isImage: Boolean,
): HistoryResult {
    val parsed = Uri.parse(uri)
    val fileName = fileUtils.getFileNameFromPath(parsed) ?: fileUtils.getFileName(uri) ?: return ErrorResult(GenericChatException(Exception("file not found")))
    val id = IdGenerator().generate()
    val cached = fileUtils.saveToCache(id, parsed) ?: return ErrorResult(GenericChatException(Exception("file not readable")))
    val file = File(Uri.parse(cached.cache).path!!)
    val attachment = Attachment(cached.cache, fileName, file.length())
    val repository = this as ChatRepositoryImpl
    val result = if (isImage) {
        repository.sendImage(ImageChatMessage(id, null, DateTimeHelper().now(), false, attachment, MessageStatus.PENDING, Progress.INITIAL), file)
    } else {
        uploadFile(FileMessage(id, null, DateTimeHelper().now(), false, attachment, MessageStatus.PENDING, Progress.INITIAL), file)
    }
    return if (result is ErrorResult) result else SuccessResult(FileExtension(fileUtils.getFileExtension(fileName).orEmpty()))
}

/** Sends a photo taken with the chat's camera. */
class UploadImageFromCameraUseCase(
    private val chatRepository: ChatStore,
    private val chatFileUtils: ChatFileUtils,
) {
    suspend operator fun invoke(params: UploadCameraImageParams): HistoryResult =
        chatRepository.sendAttachment(chatFileUtils, params.path, isImage = true)
}

/** Sends the images picked in the gallery, one message each. */
class UploadImagesFromGalleryUseCase(
    private val store: ChatStore,
    private val fileHandler: ChatFileUtils,
) {
    suspend operator fun invoke(params: UploadGalleryImagesParams): List<HistoryResult> =
        params.uris.map { store.sendAttachment(fileHandler, uriText(it), isImage = true) }
}

/** Sends the files the client picked, one message each. */
class FileUploadUseCase(
    private val chatRepository: ChatStore,
    private val chatFileUtils: ChatFileUtils,
) {
    suspend operator fun invoke(params: UploadFilesParams): List<HistoryResult> =
        params.uris.map { chatRepository.sendAttachment(chatFileUtils, uriText(it), isImage = false) }
}

/** A picked file's uri as text: a [ContentUri]'s content, else the value's text. */
private fun uriText(uri: Any): String = if (uri is ContentUri) uri.content else uri.toString()

/** Sends the picked files [fileUris] from [viewModel] ([ChatViewModel.uploadSelectedFiles]). */
internal suspend fun ChatViewModel.Companion.uploadSelectedFiles(fileUris: List<ContentUri>, viewModel: ChatViewModel) =
    viewModel.uploadSelectedFiles(fileUris)

/** Sends the gallery images [imageUris] from [chat] ([ChatViewModel.uploadGalleryImages]). */
internal suspend fun uploadGalleryImages(imageUris: List<ContentUri>, chat: ChatViewModel) = chat.uploadGalleryImages(imageUris)

/** [ValidateDocumentUseCase.prepareFile] for a [FilePath]. */
suspend fun ValidateDocumentUseCase.prepareFile(file: FilePath): ChatInputPanelState = prepareFile(FileUri(file.uri))

/** The uri a [ContentUri] holds. */
internal val ContentUri.uri: String get() = content

/** Where the checked gallery images' results go: the screen's ui events. */
internal val ChatViewModel.imageValidationResults get() = uiEventsChannel
