package ru.telvolin.support_chat

/*
 * The chat screen's names of its use cases and services (ChatViewModel), joined to the classes
 * that do the work (ChatViewModelProviderFactory passes one for the other).
 */
typealias MakeClientDocumentMessageOldUseCase = MakeClientTextMessageOldUseCase
