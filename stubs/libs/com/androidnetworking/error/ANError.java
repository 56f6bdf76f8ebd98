// Stand-in for Fast Android Networking's ANError (not served here): a failed request, with the
// server's body and code when the server answered with an error status.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorDetail;
    private final String errorBody;
    private final int errorCode;

    /** A reply with status >= 400. */
    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorDetail = "responseFromServerError";
        this.errorBody = errorBody;
        this.errorCode = errorCode;
    }

    /** A failure without a server error status ("connectionError", "parseError"). */
    public ANError(String errorDetail, Throwable cause) {
        super(cause);
        this.errorDetail = errorDetail;
        this.errorBody = null;
        this.errorCode = 0;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
