package ru.telvolin.books.octopus;

public final class R {

    private R() {}
}
