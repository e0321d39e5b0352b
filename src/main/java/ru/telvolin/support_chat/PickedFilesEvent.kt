package ru.telvolin.support_chat

/** A one-off event of the chat screen about files the user picked (FileErrorStateHandler). */
interface PickedFilesEvent
