/*
 * Bundles the output, input and analytics APIs that the curtain feature uses.
 */
package ru.telvolin.books.curtain

interface CurtainDependencies {
    val outputCurtainApi: OutputCurtainApi
    val inputCurtainApi: InputCurtainApi
    val curtainAnalyticsApi: CurtainAnalyticsApi
}
