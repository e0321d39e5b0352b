/*
 * Carries one fetched config: its name, string parameters and experiment list.
 */
package ru.telvolin.waterbasesdk.data

data class ConfigDTO(val name: String, val parameters: Map<String, String>, val experiments: List<String>)
