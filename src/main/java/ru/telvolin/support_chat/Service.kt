/*
 * Pairs a service name with its feature group, which may be null.
 */
package ru.telvolin.support_chat

internal data class Service(
    val serviceName: ServiceName,
    val groupWithFeatures: GroupWithFeatures?,
)
