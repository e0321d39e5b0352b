/*
 * ChatFeatureToggle data event that carries a SurveyType as questionType.
 */
package ru.telvolin.support_chat

data class CloseSurveyEvent(val questionType: SurveyType) : ChatFeatureToggle
