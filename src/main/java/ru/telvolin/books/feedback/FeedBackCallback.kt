/*
 * Receives the feedback form's user actions: field edits, showing, hiding and choosing a subject,
 * sending and going back.
 */
package ru.telvolin.books.feedback

import ru.telvolin.books.entity.pojo.feedback.FeedbackSubject

interface FeedBackCallback {

    fun onEmailChanged(email: String)

    fun onPhoneChanged(phone: String)

    fun onCommentChanged(message: String)

    fun onShowSubjects()

    fun onHiddenSubjects()

    fun setSelectedSubject(subject: FeedbackSubject)

    fun onSendClick()

    fun onBackPressed()
}
