/*
 * Immutable pair of a code and a message; only the message has a getter here.
 */
package com.ixverex.gromore.bean;

/** Why an ad could not be shown. */
public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
