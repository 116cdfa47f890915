/*
 * A VolleyError that carries a business error code and its message.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误（或由本地异常转换来的错误）：错误码与提示
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    /**
     * Shadows VolleyError's message: getMessage() returns only this field, so it is null until
     * setMessage is called.
     */
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
