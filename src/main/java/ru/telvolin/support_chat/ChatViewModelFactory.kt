package ru.telvolin.support_chat

public class ChatViewModelFactory :
    Function0<UploadImagesFromGalleryUseCase> {
    public companion object {
        public val instance: ChatViewModelFactory = ChatViewModelFactory()
    }

    /**
     * Each call builds a new UploadImagesFromGalleryUseCase. Store and file utils are resolved by explicit
     * type.
     */
    override fun invoke(): UploadImagesFromGalleryUseCase {
        val container = DefaultsHolder.defaults

        return UploadImagesFromGalleryUseCase(
            store = container.resolve<ChatStore>(),
            fileHandler = container.resolve<ChatFileUtils>()
        )
    }
}
