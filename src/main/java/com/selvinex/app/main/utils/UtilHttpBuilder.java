/*
 * Holds the settings for one HTTP request: context, params, URL bean, a sync flag, an error-dialog
 * flag, an optional refresh status view, and separate callbacks and fastjson type references for a
 * success body of type T and a failure body of type K. Setters return this so calls can be
 * chained, and build hands every field to the full constructor to make a new instance. Each
 * callback is set together with the type reference that describes its response, so the two cannot
 * be changed apart through the setters.
 */
package com.selvinex.app.main.utils;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.interfaces.InterRunnable.UtilTypeRunnable;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.lzy.okgo.model.HttpParams;

import lombok.ToString;

/**
 * Lombok generates a toString listing all ten instance fields.
 */
@ToString
public class UtilHttpBuilder<T, K> {
    private Context context;
    /**
     * Defaults to asynchronous; the short constructor keeps this default.
     */
    private boolean isSync = false;
    /**
     * Defaults to true; only the full constructor or the setter changes it.
     */
    private boolean hasErrorDialog = true;
    private HttpParams params;
    private BeanNetUrls beanNetUrls;
    private TypeReference<BeanBasicHttpResponse<T>> typeReference;

    private TypeReference<BeanBasicHttpResponse<K>> failedTypeReference;
    private ViewXRefreshStatusView viewXRefreshStatus;
    private UtilTypeRunnable<BeanBasicHttpResponse<T>> runnable;
    private UtilTypeRunnable<BeanBasicHttpResponse<K>> failedRunnable;

    /**
     * Assigns every field as given, with no null checks, so a null callback or type reference is
     * stored as is.
     */
    public UtilHttpBuilder(Context context, boolean isSync, boolean hasErrorDialog, HttpParams params, BeanNetUrls beanNetUrls, TypeReference<BeanBasicHttpResponse<T>> typeReference, TypeReference<BeanBasicHttpResponse<K>> failedTypeReference, ViewXRefreshStatusView viewXRefreshStatus, UtilTypeRunnable<BeanBasicHttpResponse<T>> runnable, UtilTypeRunnable<BeanBasicHttpResponse<K>> failedRunnable) {
        this.context = context;
        this.isSync = isSync;
        this.hasErrorDialog = hasErrorDialog;
        this.params = params;
        this.beanNetUrls = beanNetUrls;
        this.typeReference = typeReference;
        this.failedTypeReference = failedTypeReference;
        this.viewXRefreshStatus = viewXRefreshStatus;
        this.runnable = runnable;
        this.failedRunnable = failedRunnable;
    }

    /**
     * Success-only form: isSync stays false, hasErrorDialog stays true, and the failure callback,
     * its type reference and the status view stay null until set.
     */
    public UtilHttpBuilder(Context context, HttpParams params, BeanNetUrls beanNetUrls, UtilTypeRunnable<BeanBasicHttpResponse<T>> runnable, TypeReference<BeanBasicHttpResponse<T>> typeReference) {
        this.context = context;
        this.params = params;
        this.beanNetUrls = beanNetUrls;
        this.typeReference = typeReference;
        this.runnable = runnable;
    }

    public TypeReference<BeanBasicHttpResponse<K>> getFailedTypeReference() {
        return failedTypeReference;
    }

    public boolean isSync() {
        return isSync;
    }

    public UtilHttpBuilder<T, K> setSync(boolean sync) {
        isSync = sync;
        return this;
    }

    public boolean isHasErrorDialog() {
        return hasErrorDialog;
    }

    public UtilHttpBuilder<T, K> setHasErrorDialog(boolean hasErrorDialog) {
        this.hasErrorDialog = hasErrorDialog;
        return this;
    }

    public HttpParams getParams() {
        return params;
    }

    public UtilHttpBuilder<T, K> setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public BeanNetUrls getBeanNetUrls() {
        return beanNetUrls;
    }

    public UtilHttpBuilder<T, K> setBeanNetUrls(BeanNetUrls beanNetUrls) {
        this.beanNetUrls = beanNetUrls;
        return this;
    }

    public TypeReference<BeanBasicHttpResponse<T>> getTypeReference() {
        return typeReference;
    }

    public ViewXRefreshStatusView getViewXRefreshStatus() {
        return viewXRefreshStatus;
    }

    public UtilHttpBuilder<T, K> setViewXRefreshStatus(ViewXRefreshStatusView viewXRefreshStatus) {
        this.viewXRefreshStatus = viewXRefreshStatus;
        return this;
    }

    public UtilTypeRunnable<BeanBasicHttpResponse<T>> getRunnable() {
        return runnable;
    }

    /**
     * There is no separate setter for the success type reference, so it changes only here,
     * together with its callback.
     */
    public UtilHttpBuilder<T, K> setRunnable(UtilTypeRunnable<BeanBasicHttpResponse<T>> runnable, TypeReference<BeanBasicHttpResponse<T>> typeReference) {
        this.runnable = runnable;
        this.typeReference = typeReference;
        return this;
    }

    public UtilTypeRunnable<BeanBasicHttpResponse<K>> getFailedRunnable() {
        return failedRunnable;
    }

    /**
     * Same pairing as setRunnable, for the failure body of type K.
     */
    public UtilHttpBuilder<T, K> setFailedRunnable(UtilTypeRunnable<BeanBasicHttpResponse<K>> failedRunnable, TypeReference<BeanBasicHttpResponse<K>> failedTypeReference) {
        this.failedRunnable = failedRunnable;
        this.failedTypeReference = failedTypeReference;
        return this;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The new builder shares the same params, URL bean, view and callback objects rather than
     * copies, so later changes to those objects show in both.
     */
    public UtilHttpBuilder<T, K> build() {
        return new UtilHttpBuilder<>(context, isSync, hasErrorDialog, params, beanNetUrls, typeReference, failedTypeReference, viewXRefreshStatus, runnable, failedRunnable);
    }
}
