/*
 * Converts the client read type among network, Kmm and storage forms. Kmm is the hub: network
 * values map into Kmm and back, and Kmm maps on into storage.
 */
package ru.telvolin.books.octopus.mappers.response.enums

import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.network.entity.response.enums.ClientReadTypeNet
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusEntity

fun ClientReadTypeNet.toKmm() = when (this) {
    ClientReadTypeNet.READ -> ClientReadTypeKmm.READ
    ClientReadTypeNet.DONE -> ClientReadTypeKmm.DONE
}

fun ClientReadTypeKmm.toNet() = when (this) {
    ClientReadTypeKmm.READ -> ClientReadTypeNet.READ
    ClientReadTypeKmm.DONE -> ClientReadTypeNet.DONE
}

/**
 * Kmm READ becomes ReadStatusEntity.READING, so the storage constant cannot be found by matching
 * names.
 */
internal fun ClientReadTypeKmm.toEntity() = when (this) {
    ClientReadTypeKmm.READ -> ReadStatusEntity.READING
    ClientReadTypeKmm.DONE -> ReadStatusEntity.DONE
}
