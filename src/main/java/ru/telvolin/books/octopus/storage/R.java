package ru.telvolin.books.octopus.storage;

public final class R {

    private R() {}
}
