// Stand-in for AndroidVideoCache (GSYVideoPlayer's proxy cache): supplies the headers for a URL.
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
