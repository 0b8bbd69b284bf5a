// Stand-in for UMP's error object (com.google.android.ump.FormError), because the User Messaging
// Platform is not served by Maven Central. The consent stand-in never fails, so none is made there;
// the app's error listeners take it.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
