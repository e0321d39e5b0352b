/*
 * Lists exactly four icon names, the only values an IconKmm name can take.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

enum class IconNameEnumKmm {
    WARNING, ERROR, INFO, DONE
}
