/*
 * Serializer for FileTypeNet, handed all of its constants at construction.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object FileTypeNetSerializer : EnumByIntValueAdapter<FileTypeNet>(FileTypeNet.values())
