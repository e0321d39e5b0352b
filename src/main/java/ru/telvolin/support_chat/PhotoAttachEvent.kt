package ru.telvolin.support_chat

/** An event of the photo attach screen, sent through [PhotoAttachViewModel.events]. */
internal sealed interface PhotoAttachEvent
