package ru.telvolin.books.octopus.network;

public final class R {

    private R() {}
}
