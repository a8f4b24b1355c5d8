package com.example.module_commonlib.di.didata;

/**
 * The server answered with an error code instead of data. The code is the error type the
 * subscribers act on (999 / 301 sign out, 303 young mode, 402 room password, 208 wallet...), the
 * message is the server's text.
 */
public class NetErrorException extends RuntimeException {
    private final int errorType;

    public NetErrorException(String message, int errorType) {
        super(message);
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
