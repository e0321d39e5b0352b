package ru.telvolin.support_chat

private class OnOptionSelectedAdapter(
    private val receiver: AnswerListAdapter
) : (AnswerOption) -> Unit {
    override fun invoke(answerOption: AnswerOption) {
        // Only the first selected option is delivered
        if (!receiver.optionSelected) {
            // The flag is set before the callback, so a click raised from inside it is ignored.
            receiver.optionSelected = true
            receiver.onClick?.invoke(answerOption)
        }
    }
}
