package ru.telvolin.support_chat

/** An event of an operator document's download, such as [OperatorDocProgress]. */
internal sealed interface OperatorDocEvent
