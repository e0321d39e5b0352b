/*
 * Marks a collection as a StateInput, so it exposes an integer id and a title.
 */
package ru.telvolin.books.octopus.entity.kmm.wish

interface CommonCollectionKmm : StateInput
