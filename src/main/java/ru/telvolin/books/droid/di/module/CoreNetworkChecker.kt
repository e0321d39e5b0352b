/*
 * Turns the connect and disconnect callbacks of a broadcast receiver into a StateFlow of internet
 * availability. The receiver is registered when the object is built and unregistered in finalize.
 * Each callback launches a coroutine on the app scope that emits into a listener flow, which
 * internetFlow deduplicates, debounces and shares eagerly.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.mst.books.NetworkChangeReceiver
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

class CoreNetworkChecker(
	private val context: Context,
	scope: AppCoroutineScope,
): NetworkChecker {

	private val listener: KotlinFlow<Boolean> = flow(FlowType.LISTENER)

	private val networkConnectedReceiver = NetworkChangeReceiver(
		{ scope.launch { listener.emit(true) } },
		{ scope.launch { listener.emit(false) } }
	)

	init {
		networkConnectedReceiver.registerReceiver(context)
	}

	/**
	 * Starts as true before any callback arrives; a true followed by a false within 4000 ms is
	 * dropped.
	 */
	@OptIn(FlowPreview::class)
	override val internetFlow: StateFlow<Boolean> = listener.observe()
		.distinctUntilChanged()
		.debounce { if (it) 4000L else 0L } // only a regained connection is delayed
		.stateIn(scope, SharingStarted.Eagerly, true)

	protected fun finalize() {
		networkConnectedReceiver.unregisterReceiver(context)
	}
}
