/*
 * Checked exception that carries an integer error code next to an optional message; setCode
 * returns the same instance, so the code can be changed inline while throwing.
 */
package com.example.module_commonlib.Utils;

public class ErrorCodeException extends Exception {
    private int code;

    public ErrorCodeException(int code) {
        super();
        this.code=code;
    }

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code=code;
    }

    public int getCode() {
        return code;
    }

    public ErrorCodeException setCode(int code) {
        this.code = code;
        return this;
    }

}
