/*
 * Fires one Unit signal after a quiet delay. startTimer cancels any running timer and launches a
 * collector that debounces an EVENT-type flow. It then emits one Unit into that flow. Once the
 * delay passes with no newer value, the collector emits into the LISTENER flow and cancels its own
 * job. Listeners receive that signal through observeEmiterFlow.
 */
package ru.telvolin.books.core.utils.delayedEventRepeater

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.core.utils.event.flow

@OptIn(FlowPreview::class)
class DelayedEventEmitter(
   private val scope: CoroutineScope,
) : DelayedEventEmitterApi {

   private val delayEmitter = flow<Unit>(FlowType.EVENT)

   private var timerJob: Job? = null

   private val emmitFlow = flow<Unit>(FlowType.LISTENER)

   override fun startTimer(delay: Long) {
      if (timerJob != null) {
         stopTimer()
      }

      // Once the delay passes without a new event, notify listeners and stop the timer
      timerJob = scope.launch {
         delayEmitter.observe().debounce(delay).collect {
            emmitFlow.call()
            stopTimer()
         }
      }
      // The emit runs in its own coroutine because call() suspends. If it lands before the
      // collector above subscribes, the replay slot of the EVENT flow still holds it.
      scope.launch { delayEmitter.call() }
   }

   fun stopTimer() {
      timerJob?.cancel()
      timerJob = null
   }

   override fun observeEmiterFlow(): Flow<Unit> = emmitFlow.observe()
}
