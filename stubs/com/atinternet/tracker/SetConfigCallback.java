// Stand-in for AT Internet's SetConfigCallback (the AT Internet tracker SDK is not served).
package com.atinternet.tracker;

public interface SetConfigCallback {
    void setConfigEnd();
}
