// Stand-in for Fast Android Networking's Priority (not served here); only the level the app uses.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
