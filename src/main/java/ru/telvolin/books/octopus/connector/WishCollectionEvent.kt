/*
 * Sealed set of events the wish connector emits; only a successful add exists.
 */
package ru.telvolin.books.octopus.connector

import ru.telvolin.books.octopus.entity.kmm.wish.CommonCollectionKmm

/**
 * События, о которых сообщает коннектор коллекций
 */
sealed class WishCollectionEvent {

   /**
    * Emitted only after an add request succeeds; title is null when none was given.
    */
   data class SuccessAddEvent(
      val collection: CommonCollectionKmm,
      val collectionTitle: String? = null,
   ) : WishCollectionEvent()
}
