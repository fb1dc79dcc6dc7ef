// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Writes the response body to a file (destFileDir/destFileName) and hands back that File.
 * Without a directory the file goes to external storage "download"; without a name the last
 * path segment of the URL is used.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private String destFileDir;
    private String destFileName;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String url = response.request().url().toString();
        String dir = destFileDir;
        if (TextUtils.isEmpty(dir)) {
            File ext = Environment.getExternalStorageDirectory();
            dir = new File(ext, "download").getAbsolutePath();
        }
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            // The name comes only from the last URL path segment, or "download" when there is
            // none; okgo's FileCallback first reads the Content-Disposition header and falls back
            // to a time-stamped name.
            name = response.request().url().pathSegments().isEmpty() ? "download"
                    : response.request().url().pathSegments().get(response.request().url().pathSegments().size() - 1);
            if (TextUtils.isEmpty(name)) name = "download";
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs() && !folder.exists()) {
            throw new IOException("cannot create directory " + dir);
        }
        File file = new File(folder, name);
        if (file.exists()) file.delete();

        ResponseBody body = response.body();
        if (body == null) return null;
        final Progress progress = new Progress();
        progress.url = url;
        progress.filePath = file.getAbsolutePath();
        progress.fileName = name;
        progress.totalSize = body.contentLength();
        long start = SystemClock.elapsedRealtime();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            long lastPost = 0;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                progress.currentSize += len;
                long now = SystemClock.elapsedRealtime();
                // The 300 ms interval is fixed here, so changing OkGo.REFRESH_TIME has no effect,
                // unlike okgo, which throttles download progress by that field.
                if (now - lastPost >= 300 || progress.currentSize == progress.totalSize) {
                    lastPost = now;
                    postProgress(progress, start, now);
                }
            }
            out.flush();
            postProgress(progress, start, SystemClock.elapsedRealtime());
        } finally {
            if (in != null) try { in.close(); } catch (IOException ignored) { }
            if (out != null) try { out.close(); } catch (IOException ignored) { }
            response.close();
        }
        return file;
    }

    private void postProgress(Progress progress, long start, long now) {
        final Progress p = new Progress();
        p.url = progress.url;
        p.filePath = progress.filePath;
        p.fileName = progress.fileName;
        p.totalSize = progress.totalSize;
        p.currentSize = progress.currentSize;
        p.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
        long ms = Math.max(1, now - start);
        p.speed = progress.currentSize * 1000 / ms;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(p);
            }
        });
    }
}
