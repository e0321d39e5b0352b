package ru.telvolin.support_chat

/** The appeals list screen's binding, under the name AppealsStateHandler uses. */
typealias AppealsFragmentBinding = ChatSdkAppealsFragmentBinding
