/*
 * Audio file API, adding nothing to the base contract it extends.
 */
package ru.telvolin.books.octopus.repository.offline

interface ContentFilesAudioApi : ContentFilesBaseApi
