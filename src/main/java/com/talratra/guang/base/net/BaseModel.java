/*
 * Response types extend this for the shared success flag and code, which stay false and 0 until
 * set.
 */
package com.talratra.guang.base.net;

/**
 * 接口返回实体的基类：是否成功与错误码
 */
public class BaseModel {

    private boolean success;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
