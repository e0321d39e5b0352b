/*
 * Groups a ModalCard with its nullable modal card and button style.
 */
package ru.telvolin.support_chat

import ru.telvolin.design.SimpleMTSModalCard

internal class ModalCardHolder(
    val fragment: ModalCard,
    val modalCard: SimpleMTSModalCard?,
    val controller: CardButtonStyle?
)
