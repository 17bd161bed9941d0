/*
 * Bridges the InputSource parse hook to a byte-stream overload, so JSON subclasses implement
 * parseData(InputStream) and read the body or raw resource directly.
 */
package com.renvolia.framework.model.okhttp3;

import org.xml.sax.InputSource;

import java.io.InputStream;

/**
 * A feed whose body is JSON: the subclass reads the raw stream.
 */
public abstract class JSONFeed<T> extends Feed<T> {

    public abstract void parseData(InputStream is);

    @Override
    public void parseData(InputSource inputSource) {
        parseData(inputSource.getByteStream());
    }
}
