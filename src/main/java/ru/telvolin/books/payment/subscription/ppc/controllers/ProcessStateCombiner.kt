/*
 * Merges the latest repeat and resume processes into one ProcessState for use as a combine
 * transform.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcess
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcess

internal class ProcessStateCombiner :
    suspend (
        RepeatProcess,
        ResumeProcess
    ) -> ProcessState {
        override suspend fun invoke(
            process: RepeatProcess,
            resumeProcess: ResumeProcess
        ): ProcessState =
            ProcessState(
                resumeProcess,
                process
            )
    }
