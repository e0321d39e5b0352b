/*
 * Exposes the screen-side and service-side player connectors.
 */
package ru.telvolin.books.player.service

import ru.telvolin.books.player.service.connector.ScreenPlayerConnector
import ru.telvolin.books.player.service.connector.ServicePlayerConnector

interface PlayerDependenciesProvider {
    val screenPlayerConnector: ScreenPlayerConnector
    val servicePlayerConnector: ServicePlayerConnector
}
