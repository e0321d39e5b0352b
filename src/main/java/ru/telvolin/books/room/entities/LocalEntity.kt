package ru.telvolin.books.room.entities

/**
 * Локальная модель всех таблиц
 */
interface LocalEntity
