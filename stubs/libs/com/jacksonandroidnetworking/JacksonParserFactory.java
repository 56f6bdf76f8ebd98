// Stand-in for jackson-android-networking's JacksonParserFactory (not served here): only handed
// to AndroidNetworking.setParserFactory, which stores it.
package com.jacksonandroidnetworking;

import com.androidnetworking.interfaces.Parser;

public class JacksonParserFactory implements Parser.Factory {
}
