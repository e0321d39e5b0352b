package ru.telvolin.support_chat

/**
 * Вспомогательная сущность для работы с файлом после сохранения в кэш
 *
 * @property cache путь к файлу в кэше
 */
@JvmInline
value class CacheUri(val cache: String)
