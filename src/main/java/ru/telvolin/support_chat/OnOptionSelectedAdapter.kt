/*
 * Passes an answer option click to the adapter's onClick and marks the adapter answered before the
 * callback runs, so clicks raised from inside it are dropped too.
 */
package ru.telvolin.support_chat

internal class OnOptionSelectedAdapter(
    private val receiver: AnswerListAdapter
) : (AnswerOption) -> Unit {
    override fun invoke(answerOption: AnswerOption) {
        // Only the first selected option is delivered
        if (!receiver.isAnswered) {
            receiver.isAnswered = true
            receiver.onClick?.invoke(answerOption)
        }
    }
}
