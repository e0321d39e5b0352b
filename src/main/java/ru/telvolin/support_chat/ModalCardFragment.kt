package ru.telvolin.support_chat

/** The callers' name of [ModalCard], the fragment that shows a modal card and posts its result. */
internal typealias ModalCardFragment = ModalCard
