package com.teltavik.reader.net.api;

import app.network.client.remote.api.ApiException;

/** The server's reply envelope: code 1 is success, data its payload, message the reason otherwise. */
public final class ApiResult<T> {
    public int code;
    public T data;
    public String message;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public T apiData() {
        if (code != 1) {
            throw new ApiException(code, message);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    public <R> R apiDataWithTask() {
        return (R) apiData();
    }
}
