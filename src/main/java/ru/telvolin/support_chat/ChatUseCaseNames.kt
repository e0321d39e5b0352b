package ru.telvolin.support_chat

/*
 * The chat screen's names of its use cases and services (ChatViewModel2), joined to the classes
 * that do the work (ChatViewModelFactory4 passes one for the other).
 */
typealias WatchDeliveredTextMessageUseCase = ChatStateProvider2
typealias MakeOperatorFileMessageOldUseCase = ChatRequestUseCase2
typealias MakeClientDocumentMessageOldUseCase = MakeClientTextMessageOldUseCase
typealias OperatorTextMessage = TextMessage2
typealias ChatViewModel = ChatViewModel2
