package ru.telvolin.books.entity.pojo.dialogs

/**
 * Перечисление состояний диалогов для издателей
 */
enum class PublisherDialogType {
    PublisherNoAccessDialog,
    PublisherDialog,
    /**
     * UnknownDialog covers any state other than the two named publisher dialogs.
     */
    UnknownDialog
}
