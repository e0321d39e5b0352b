/*
 * Pairs a numeric id and ServiceName with an optional GroupWithFeatures.
 */
package ru.telvolin.support_chat

data class ServiceEntity(
    val id: Int,
    val serviceName: ServiceName,
    val groupWithFeatures: GroupWithFeatures?
)
