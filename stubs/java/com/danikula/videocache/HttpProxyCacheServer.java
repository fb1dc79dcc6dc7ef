// Stand-in for danikula AndroidVideoCache (not served by any registry): only the members this app calls.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Caches media files on disk: getProxyUrl gives the cached file's URI once a URL is fully
 * cached, and until then the original URL while the file is fetched in the background.
 */
public class HttpProxyCacheServer {

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final Set<String> loading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        File file = new File(cacheDir, Integer.toHexString(url.hashCode()));
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        cacheInBackground(url, file);
        return url;
    }

    private void cacheInBackground(final String url, final File file) {
        synchronized (loading) {
            if (!loading.add(url)) {
                return;
            }
        }
        new Thread(() -> {
            File tmp = new File(file.getPath() + ".download");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    cacheDir.mkdirs();
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                    }
                    tmp.renameTo(file);
                }
            } catch (Exception e) {
                tmp.delete();
            } finally {
                synchronized (loading) {
                    loading.remove(url);
                }
            }
        }).start();
    }
}
