// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Request parameters: text values (query string or form fields) and files (multipart).
 * The trailing boolean... of put() is "isReplace": absent or true replaces an earlier value of the key,
 * false adds another value under the same key.
 */
public class HttpParams implements Serializable {

    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    public static final boolean IS_REPLACE = true;

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value, IS_REPLACE);
    }

    public void put(HttpParams params, boolean... isReplace) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            putUrlParams(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, List<FileWrapper>> e : params.fileParamsMap.entrySet()) {
            List<FileWrapper> list = fileParamsMap.get(e.getKey());
            if (list == null) {
                list = new ArrayList<>();
                fileParamsMap.put(e.getKey(), list);
            }
            list.clear();
            list.addAll(e.getValue());
        }
    }

    public void put(Map<String, String> params, boolean... isReplace) {
        if (params == null) return;
        for (Map.Entry<String, String> e : params.entrySet()) {
            put(e.getKey(), e.getValue(), isReplace);
        }
    }

    public void put(String key, String value, boolean... isReplace) {
        putText(key, value, isReplace);
    }

    public void put(String key, int value, boolean... isReplace) {
        putText(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        putText(key, String.valueOf(value), isReplace);
    }

    public void put(String key, float value, boolean... isReplace) {
        putText(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        putText(key, String.valueOf(value), isReplace);
    }

    public void put(String key, char value, boolean... isReplace) {
        putText(key, String.valueOf(value), isReplace);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        putText(key, String.valueOf(value), isReplace);
    }

    public void putUrlParams(String key, List<String> values) {
        if (key == null || values == null) return;
        List<String> list = new ArrayList<>(values);
        urlParamsMap.put(key, list);
    }

    public void put(String key, File file) {
        put(key, file, file == null ? null : file.getName());
    }

    public void put(String key, File file, String fileName) {
        if (key == null || file == null) return;
        List<FileWrapper> list = new ArrayList<>();
        // Every file gets application/octet-stream and replaces any earlier file under the key;
        // okgo instead guesses the content type from the file name and adds the file to the key's
        // list.
        list.add(new FileWrapper(file, fileName, MEDIA_TYPE_STREAM));
        fileParamsMap.put(key, list);
    }

    private void putText(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> list = urlParamsMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            urlParamsMap.put(key, list);
        }
        if (replace) list.clear();
        list.add(value);
    }

    public void removeUrl(String key) {
        urlParamsMap.remove(key);
    }

    public void removeFile(String key) {
        fileParamsMap.remove(key);
    }

    public void remove(String key) {
        removeUrl(key);
        removeFile(key);
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }

    @Override
    public String toString() {
        return "HttpParams{" + "urlParamsMap=" + urlParamsMap + ", fileParamsMap=" + fileParamsMap + '}';
    }

    /** One file part of a multipart body. */
    public static class FileWrapper implements Serializable {
        public File file;
        public String fileName;
        public transient MediaType contentType;
        public long fileSize;

        public FileWrapper(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
            this.fileSize = file.length();
        }

        @Override
        public String toString() {
            return "FileWrapper{" + "file=" + file + ", fileName=" + fileName + ", fileSize=" + fileSize + '}';
        }
    }
}
