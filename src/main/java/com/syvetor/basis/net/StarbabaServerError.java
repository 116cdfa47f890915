/*
 * Volley error that carries a server-side business failure: a status, a business error code, the
 * raw response text and a message for the user. The constructors only set the exception message.
 * The other fields are filled later through setters, and getMessage prefers a message set that
 * way.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回业务失败时的错误，message 为服务端给出的提示
 */
public class StarbabaServerError extends VolleyError {
    private int status;
    private int errorCode;
    private String message;
    private String response;

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * While no message has been set, the exception message passes through: new
     * StarbabaServerError("timeout") reports "timeout", and after setMessage("no balance") it
     * reports "no balance".
     */
    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
