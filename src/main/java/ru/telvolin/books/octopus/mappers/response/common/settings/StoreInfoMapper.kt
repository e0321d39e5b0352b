/*
 * Copies package id and url field by field between network, shared and storage store-info models,
 * with no null handling or defaults.
 */
package ru.telvolin.books.octopus.mappers.response.common.settings

import ru.telvolin.books.octopus.entity.response.common.settings.StoreInfoKmm
import ru.telvolin.books.octopus.network.entity.response.settings.StoreInfoNet
import ru.telvolin.books.octopus.storage.entity.settings.StoreInfoEntity

fun StoreInfoNet.toKmm() = StoreInfoKmm(packageId = packageId, url = url)

fun StoreInfoEntity.toKmm() = StoreInfoKmm(packageId = packageId, url = url)

fun StoreInfoKmm.toEntity() = StoreInfoEntity(packageId = packageId, url = url)

fun StoreInfoKmm.toNet() = StoreInfoNet(packageId = packageId, url = url)
