package ru.telvolin.support_chat

import ru.telvolin.design.SimpleMTSModalCard

/** A modal card's result on its way to the main thread: the fragment, its card and the button pressed. */
internal data class MessageData(
    val fragment: ModalCard,
    val modalCard: SimpleMTSModalCard?,
    val button: CardButtonStyle?,
)
