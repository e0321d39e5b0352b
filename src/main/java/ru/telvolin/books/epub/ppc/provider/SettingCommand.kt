/*
 * Settings commands. UPDATE is the only one defined.
 */
package ru.telvolin.books.epub.ppc.provider

enum class SettingCommand {
    UPDATE
}
