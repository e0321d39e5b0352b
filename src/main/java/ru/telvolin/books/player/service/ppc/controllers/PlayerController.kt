/*
 * Player component whose setup runs in a suspending create call.
 */
package ru.telvolin.books.player.service.ppc.controllers

interface PlayerController {

    suspend fun create()
}
