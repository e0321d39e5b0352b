package ru.telvolin.books.octopus.processor.state

/**
 * Этот exception выбрасывается, когда стейт не может быть изменен так как пользователь не авторизован.
 */
public class AuthoriseException : ModifiedDeniedException()
