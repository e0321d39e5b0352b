/*
 * One entry of a kids multi-book response, holding text, audio and comics forms; each stays null
 * when its key is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.kids

import kotlinx.serialization.Serializable

@Serializable
class KidsMultiBookItemModelNet(
    val textBook: KidsTextBookModelNet? = null,

    val audioBook: KidsAudioBookModelNet? = null,

    val comics: KidsComicsModelNet? = null
)
