// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request with a body: a string body if one was set, else the params as a form
 * (multipart when there are files or isMultipart(true)).
 */
@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    protected transient MediaType mediaType;
    protected String content;
    protected boolean isMultipart = false;

    public BodyRequest(String url) {
        super(url);
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R upString(String string) {
        return upString(string, HttpParams.MEDIA_TYPE_PLAIN);
    }

    public R upString(String string, MediaType mediaType) {
        this.content = string;
        this.mediaType = mediaType;
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        // A string body is sent here even with a null mediaType, then without a content type; okgo
        // 3.0.4 uses content only with a media type, else builds the form from params.
        if (content != null) return RequestBody.create(mediaType, content);
        if (!isMultipart && params.fileParamsMap.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) fb.add(e.getKey(), v);
            }
            return fb.build();
        }
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) mb.addFormDataPart(e.getKey(), v);
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> e : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper w : e.getValue()) {
                mb.addFormDataPart(e.getKey(), w.fileName, RequestBody.create(w.contentType, w.file));
            }
        }
        return mb.build();
    }
}
