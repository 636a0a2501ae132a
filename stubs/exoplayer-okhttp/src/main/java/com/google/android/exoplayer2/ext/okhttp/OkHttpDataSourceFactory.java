// Stand-in for ExoPlayer's extension-okhttp OkHttpDataSourceFactory (the extension is not served):
// creates OkHttpDataSources that load through the given OkHttp call factory.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import okhttp3.CacheControl;
import okhttp3.Call;

public final class OkHttpDataSourceFactory extends HttpDataSource.BaseFactory {

    private final Call.Factory callFactory;
    private final String userAgent;
    private final CacheControl cacheControl;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, CacheControl cacheControl) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.cacheControl = cacheControl;
    }

    @Override
    protected OkHttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        return new OkHttpDataSource(callFactory, userAgent, cacheControl, defaultRequestProperties);
    }
}
