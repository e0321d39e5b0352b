package ru.telvolin.support_chat

/** The kind of a survey question: NPS score, FCR (was the problem solved) or a free message. */
typealias QuestionType = SurveyType
