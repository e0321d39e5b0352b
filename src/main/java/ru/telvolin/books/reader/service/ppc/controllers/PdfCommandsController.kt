/*
 * Connects the reader's shared state flows to commands for the PDF view, and passes the view's
 * callbacks back into that state. create() runs two collectors at the same time. The first turns
 * PdfCommands into PdfUiCommands. The second waits for a loaded position, then sends
 * SettingsChanged built from the settings, the file path and resume events. View callbacks are not
 * suspending, so each one launches on readerScope to update position, menu, orientation or reader
 * state. Stored pages are 1-based, and in the left direction they are mirrored against pageCount;
 * view page indices are 0-based.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.entity.Position
import ru.telvolin.books.reader.entity.PositionDirection
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.producers.OrientationEventProducer
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.FileObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

internal class PdfCommandsController(
	private val fileObserveProvider: FileObserveProvider,
	private val pdfCommandsEventProducer: PdfCommandsEventProducer,
	private val positionObserveProvider: PositionObserveProvider,
	private val positionEventProvider: PositionEventProvider,
	private val baseSettingsObserveProvider: BaseSettingsObserveProvider,
	private val pdfCommandsObserveProvider: PdfCommandsObserveProvider,
	private val pdfCommandsEventProvider: PdfCommandsEventProvider,
	private val readerStateEventProvider: ReaderStateEventProvider,
	private val menuStateObserveProvider: MenuStateObserveProvider,
	private val menuStateEventProvider: MenuStateEventProvider,
	private val readerScope: ComicsCoroutineScope,
	private val orientationEventProducer: OrientationEventProducer,
	private val lifecycleObserveProvider: LifecycleObserveProvider
) : ComicsController {

	/**
	 * position is read once, when the object is built, so each emission carries the position
	 * current at that moment rather than a live value.
	 */
	private class LoadedSettings(
		val baseSettings: BaseSettings, val filePath: String, controller: PdfCommandsController
	) {
		val position = controller.positionObserveProvider.state.value
	}

	override suspend fun create() {
		// coroutineScope suspends until both launched collectors finish, so create() keeps running
		// for as long as collection goes on.
		coroutineScope {
			launch {
				// Both command kinds end up on pdfCommandsEventProducer; Scroll also hands over
				// onPageChanged so the view can report the page it lands on.
				pdfCommandsObserveProvider.state.collect { commands ->
					when (commands) {
						is PdfCommands.GoToPage -> goToPage(commands.pageIndex, commands.withAnimation)
						is PdfCommands.Scroll -> pdfCommandsEventProducer.emit(
							PdfUiCommands.Scroll(
								scrollType = commands.scrollType,
								onPageChanged = ::onPageChanged
							)
						)
					}
				}
			}

			launch {
				// Only changes between null and non-null reach transformLatest, so turning pages
				// does not restart the inner combine. A change back to null cancels it.
				positionObserveProvider.state
					.map { it != null }
					.distinctUntilChanged()
					.transformLatest { isLoaded ->
						if (!isLoaded) {
							// While no position is loaded, nothing is emitted downstream.
							emitAll(emptyFlow())
						} else {
							val settingsFlow = baseSettingsObserveProvider.state
								.filterNotNull()
								.distinctUntilChanged()

							val fileFlow = fileObserveProvider.state
								.filterNotNull()
								.distinctUntilChanged()

							// combine emits only after each of the three flows has produced a
							// value. So nothing reaches the view until an ON_RESUME arrives, and
							// each later ON_RESUME sends SettingsChanged again.
							val onResumeFlow = lifecycleObserveProvider.state
								.filter { it == LifecycleEvent.ON_RESUME }

							emitAll(
								combine(
									settingsFlow, fileFlow, onResumeFlow
								) { baseSettings, filePath, _ ->
									LoadedSettings(baseSettings, filePath, this@PdfCommandsController)
								}
							)
						}
					}.collect {
						// The outer position is the direction wrapper and the inner one holds the
						// page data; when either is missing, the view starts at index 0.
						val page = it.position?.position?.pageIndex ?: 0
						val pageCount = it.position?.position?.pageCount ?: 0
						pdfCommandsEventProducer.emit(
							PdfUiCommands.SettingsChanged(
								filePath = it.filePath,
								baseSettings = it.baseSettings,
								defaultPage = page,
								pageCount = pageCount,
								onPageChanged = ::onPageChanged,
								onWindowClicked = ::onWindowClicked,
								onLoadCompleted = {
									readerScope.launch {
										// onLoadCompleted is a plain callback, so the suspending
										// emit is launched on readerScope.
										orientationEventProducer.emit(it.baseSettings.orientation)
									}
								},
								onPdfRendered = ::onPdfRendered
							)
						)
					}
			}
		}
	}

	private fun onPdfRendered() {
		readerScope.launch {
			readerStateEventProvider.emit(ReaderState.ShowPdf)
		}
	}

	/**
	 * Converts a stored 1-based page into a view index. In the right direction, page 5 gives index
	 * 4. In the left direction the index is mirrored: with pageCount 10, page 3 gives index 7.
	 * Nothing is sent while no position exists.
	 */
	private fun goToPage(newPage: Int, withAnimation: Boolean) {
		readerScope.launch {
			when (val position = positionObserveProvider.state.value) {
				is PositionDirection.ToRightPosition -> {
					val page = (newPage) - 1
					pdfCommandsEventProducer.emit(PdfUiCommands.GoToPage(page, withAnimation))
				}

				is PositionDirection.ToLeftPosition -> {
					val page = position.position.pageCount - newPage
					pdfCommandsEventProducer.emit(PdfUiCommands.GoToPage(page, withAnimation))
				}

				null -> Unit
			}
		}
	}

	/**
	 * The reverse of goToPage. The position is read before the launch, so the update builds on the
	 * value at callback time. A pageCount of 0 is ignored, and the stored pageCount stays
	 * unchanged.
	 */
	private fun onPageChanged(page: Int, pageCount: Int) {
		val currentPosition = positionObserveProvider.state.value
		readerScope.launch {
			if (pageCount > 0) {
				currentPosition?.also {
					positionEventProvider.emit(
						when (currentPosition) {
							is PositionDirection.ToLeftPosition -> {
								// With pageCount 10, view index 7 is stored as page 3, next to the
								// raw index 7.
								PositionDirection.ToLeftPosition(
									currentPosition.position.copy(currentPosition.position.pageCount - page, page)
								)
							}

							is PositionDirection.ToRightPosition -> {
								// View index 4 is stored as page 5, next to the raw index 4.
								PositionDirection.ToRightPosition(
									currentPosition.position.copy(page + 1, page)
								)
							}
						}
					)
				}
			}
		}
	}

	private fun onWindowClicked(tapPosition: TapPosition) {
		readerScope.launch {
			val position = positionObserveProvider.state.value
			val baseSettings = baseSettingsObserveProvider.state.value
			// Taps do nothing until both settings and position are known.
			if (baseSettings != null && position != null) {
				when (tapPosition) {
					TapPosition.START -> {
						// START and END are swapped by direction: in the left direction a START
						// tap moves forward.
						if (position is PositionDirection.ToRightPosition) {
							goToPreviousPage(baseSettings.readingType, position.position)
						} else {
							goToNextPage(baseSettings.readingType, position.position)
						}
					}

					TapPosition.END -> {
						if (position is PositionDirection.ToRightPosition) {
							goToNextPage(baseSettings.readingType, position.position)
						} else {
							goToPreviousPage(baseSettings.readingType, position.position)
						}
					}

					TapPosition.CENTER -> {
						// Any menu state other than VISIBLE, null included, is changed to VISIBLE.
						when (menuStateObserveProvider.state.value) {
							ReaderMenuUiState.VISIBLE -> {
								menuStateEventProvider.emit(ReaderMenuUiState.HIDDEN)
							}

							else -> {
								menuStateEventProvider.emit(ReaderMenuUiState.VISIBLE)
							}
						}
					}
					else -> Unit
				}
			}
		}
	}

	/**
	 * Goes back through pdfCommandsEventProvider, so the command returns through the first
	 * collector in create() and then goToPage. Vertical reading scrolls instead, and page 1 is the
	 * lower bound.
	 */
	private fun goToPreviousPage(readingType: ReadingType, currentPosition: Position) {
		readerScope.launch {
			when (readingType) {
				ReadingType.VERTICAL -> pdfCommandsEventProvider.emit(
					PdfCommands.Scroll(
						scrollType = ScrollType.UP
					)
				)
				else -> if (currentPosition.page > 1) {
					pdfCommandsEventProvider.emit(
						PdfCommands.GoToPage(pageIndex = currentPosition.page - 1)
					)
				}
			}
		}
	}

	private fun goToNextPage(readingType: ReadingType, currentPosition: Position) {
		readerScope.launch {
			when (readingType) {
				ReadingType.VERTICAL -> pdfCommandsEventProvider.emit(
					PdfCommands.Scroll(
						scrollType = ScrollType.DOWN
					)
				)
				else -> if (currentPosition.progress < 1f) {
					pdfCommandsEventProvider.emit(
						PdfCommands.GoToPage(pageIndex = currentPosition.page + 1)
					)
				}
			}
		}
	}
}
