/*
 * Dialogs the player may request: delete a given podcast episode, or log in.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.cards.PodcastEpisode

sealed class DialogType {
    data class DeleteContentDialog(val episode: PodcastEpisode) : DialogType()
    data object LoginContentDialog : DialogType()
}
