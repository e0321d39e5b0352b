package ru.telvolin.books.settings.entities

/**
 * Объекты для сериализации/десереализации кастомных моделей для сохранения в настройки.
 */
interface PrefsEntity
