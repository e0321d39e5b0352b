package ru.telvolin.support_chat

/**
 * [SendMessageCoroutine] in the argument order [DeleteMessageAction] uses: the failed message
 * [messageId], the view model it is in and whether it is an image ([isImage], the flag of its
 * [MessageIdentity]).
 */
@Suppress("FunctionName")
fun SendMessageCoroutine(messageId: MessageId, viewModel: ChatViewModel, isImage: Boolean): SendMessageCoroutine =
    SendMessageCoroutine(viewModel, isImage, messageId)

/** Runs [coroutine] in the view model's scope. */
internal fun ChatViewModel.launch(coroutine: SendMessageCoroutine) = launchInViewModel { coroutine() }
