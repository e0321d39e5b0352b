package ru.telvolin.support_chat;

/**
 * Type of the chat database's survey DAO ([SurveyDao]); declares no members.
 */
public interface RequestSender {
}
