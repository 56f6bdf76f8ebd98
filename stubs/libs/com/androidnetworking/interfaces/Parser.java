// Stand-in for Fast Android Networking's Parser (not served here): only the Factory type that
// AndroidNetworking.setParserFactory takes.
package com.androidnetworking.interfaces;

public interface Parser {
    /** A parser factory handed to AndroidNetworking; the stand-in only stores it. */
    interface Factory {
    }
}
