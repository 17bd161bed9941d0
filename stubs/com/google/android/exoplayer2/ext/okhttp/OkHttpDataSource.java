package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for ExoPlayer's extension-okhttp {@code OkHttpDataSource} (not served by any registry):
 * an {@link HttpDataSource} that loads a {@link DataSpec} with an OkHttp {@link Call.Factory}
 * (GET, range from position/length, user agent, cache control and request properties).
 */
public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    private final Call.Factory callFactory;
    @Nullable private final String userAgent;
    @Nullable private final CacheControl cacheControl;
    @Nullable private final RequestProperties defaultRequestProperties;
    private final RequestProperties requestProperties = new RequestProperties();
    @Nullable private DataSpec dataSpec;
    @Nullable private Response response;
    @Nullable private InputStream stream;
    private long bytesRemaining;

    public OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent,
                            @Nullable CacheControl cacheControl, @Nullable RequestProperties defaultRequestProperties) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.cacheControl = cacheControl;
        this.defaultRequestProperties = defaultRequestProperties;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);
        Map<String, String> headers = new HashMap<>();
        if (defaultRequestProperties != null) headers.putAll(defaultRequestProperties.getSnapshot());
        headers.putAll(requestProperties.getSnapshot());
        headers.putAll(dataSpec.httpRequestHeaders);
        // Always sends a GET and ignores dataSpec.httpMethod and httpBody, unlike ExoPlayer's
        // OkHttpDataSource, which sends a POST with the body when the spec asks for it.
        Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != C.LENGTH_UNSET) range += dataSpec.position + dataSpec.length - 1;
            builder.header("Range", range);
        }
        // No Accept-Encoding header is set here, whereas ExoPlayer's version asks for identity
        // encoding unless the spec allows gzip.
        if (userAgent != null) builder.header("User-Agent", userAgent);
        if (cacheControl != null) builder.cacheControl(cacheControl);
        try {
            response = callFactory.newCall(builder.build()).execute();
            stream = response.body().byteStream();
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        if (!response.isSuccessful()) {
            Map<String, List<String>> responseHeaders = response.headers().toMultimap();
            int code = response.code();
            closeQuietly();
            throw new InvalidResponseCodeException(code, responseHeaders, dataSpec);
        }
        long skip = response.code() == 200 ? dataSpec.position : 0;
        try {
            while (skip > 0) skip -= stream.skip(skip);
        } catch (IOException e) {
            closeQuietly();
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        long contentLength = response.body().contentLength();
        bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length
                : contentLength != -1 ? contentLength - (response.code() == 200 ? dataSpec.position : 0) : C.LENGTH_UNSET;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        if (readLength == 0) return 0;
        if (bytesRemaining == 0) return C.RESULT_END_OF_INPUT;
        int toRead = bytesRemaining == C.LENGTH_UNSET ? readLength : (int) Math.min(readLength, bytesRemaining);
        int read;
        try {
            read = stream.read(buffer, offset, toRead);
        } catch (IOException e) {
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
        if (read == -1) return C.RESULT_END_OF_INPUT;
        if (bytesRemaining != C.LENGTH_UNSET) bytesRemaining -= read;
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public int getResponseCode() {
        return response == null ? -1 : response.code();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.set(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }

    @Override
    public void close() {
        if (response != null) {
            closeQuietly();
            transferEnded();
        }
    }

    private void closeQuietly() {
        if (response != null) response.close();
        response = null;
        stream = null;
    }
}
