/*
 * Error type for generic API calls; it adds no state to StarbabaServerError and only forwards its
 * two constructors.
 */
package com.syvetor.basis.net;

/**
 * 通用接口请求的服务端错误
 */
public class CommonServerError extends StarbabaServerError {

    public CommonServerError() {
        super();
    }

    public CommonServerError(String exceptionMessage) {
        super(exceptionMessage);
    }
}
