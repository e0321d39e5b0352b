/*
 * Holds the default recommendation count used by KionGateway, and JvmName fixes the Java class
 * name.
 */
@file:JvmName("KionGatewayKt")

package ru.telvolin.books.octopus.gateway

const val DEFAULT_KION_VIDEO_RECOMMENDATIONS = 5
