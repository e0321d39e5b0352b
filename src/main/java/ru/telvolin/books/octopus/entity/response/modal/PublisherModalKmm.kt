package ru.telvolin.books.octopus.entity.response.modal

/** Объект параметров вызова модального окна издательства. */
class PublisherModalKmm(
    /** Тип модального окна. */
    val modalType: PublisherModalTypeKmm,
)
