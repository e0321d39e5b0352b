/*
 * Turns command and orientation pairs into controller actions. The first collector reacts only to
 * START: it logs the click, starts parallel reading with the paired state and publishes VISIBLE.
 * The dialog collector closes the sheet and publishes HIDDEN, opens onboarding with the paired
 * state, or gets a photo file from the input API and reports its path through photoPicked. Steps
 * run in order inside emit, so a slow suspending call holds back the later steps and the next
 * emission.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommand
import ru.telvolin.books.epub.ppc.provider.ParallelReadingState
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommand

internal class ParallelReadingCommandCollector(private val controller: ParallelReadingController) :
    FlowCollector<Pair<ParallelReadingCommand, ReaderOrientationState>> {
    override suspend fun emit(value: Pair<ParallelReadingCommand, ReaderOrientationState>) {
        val (command, state) = value
        // Every command other than START is ignored.
        when (command) {
            ParallelReadingCommand.START -> {
                // The full-state flag is read from the current value of isFullState at the moment
                // the command arrives.
                controller.analyticsApi.parallelReadingClick(controller.content, controller.fullProvider.isFullState.value)
                controller.parallelReadingRoadMap.startParallelReading(state, controller.orientation)
                // VISIBLE is published only after startParallelReading returns; if that call
                // throws, no state is emitted.
                controller.parallelReadingStateEventProvider.emit(ParallelReadingState.VISIBLE)
            }
            else -> Unit
        }
    }
}

/** Handles UI commands of the parallel reading dialog together with the current reader orientation. */
internal class ParallelReadingUiCommandCollector(private val controller: ParallelReadingController) :
    FlowCollector<Pair<ParallelReadingUiCommand, ReaderOrientationState>> {
    override suspend fun emit(value: Pair<ParallelReadingUiCommand, ReaderOrientationState>) {
        val (command, readerOrientationState) = value
        when (command) {
            is ParallelReadingUiCommand.Close -> {
                controller.parallelReadingRoadMap.closeBottomSheet()
                // HIDDEN is emitted after closeBottomSheet, matching the START path, which
                // publishes VISIBLE.
                controller.parallelReadingStateEventProvider.emit(ParallelReadingState.HIDDEN)
            }

            is ParallelReadingUiCommand.GoToOnBoarding -> {
                controller.parallelReadingRoadMap.showOnBoarding(
                    readerState = readerOrientationState,
                    orientation = controller.orientation
                )
            }

            is ParallelReadingUiCommand.GetPhotoFile -> {
                val file = controller.inputApi.onGetPhotoFile()
                controller.photoPicked(
                    readerState = readerOrientationState,
                    path = file.absolutePath
                )
            }

            is ParallelReadingUiCommand.SaveImageToFile -> {
                val file = controller.inputApi.onGetPhotoFile()
                val isSuccess = controller.inputApi.saveGalleryImage(
                    uri = command.uri,
                    file = file
                )

                // When saveGalleryImage returns false, photoPicked is not called and the command
                // ends with no further effect.
                if (isSuccess) {
                    controller.photoPicked(readerOrientationState, file.absolutePath)
                }
            }

            else -> Unit
        }
    }
}
