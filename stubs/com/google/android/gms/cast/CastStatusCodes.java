// Stand-in for the Google Cast SDK's com.google.android.gms.cast.CastStatusCodes (AAR only): names
// of the status codes that session callbacks report.
package com.google.android.gms.cast;

public final class CastStatusCodes {
    public static final int SUCCESS = 0;
    public static final int NETWORK_ERROR = 7;
    public static final int TIMEOUT = 15;
    public static final int INTERRUPTED = 14;
    public static final int CANCELED = 2101;
    public static final int NOT_ALLOWED = 2102;
    public static final int DEVICE_CONNECTION_SUSPENDED = 2100;

    private CastStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS:
                return "SUCCESS";
            case NETWORK_ERROR:
                return "NETWORK_ERROR";
            case INTERRUPTED:
                return "INTERRUPTED";
            case TIMEOUT:
                return "TIMEOUT";
            case DEVICE_CONNECTION_SUSPENDED:
                return "DEVICE_CONNECTION_SUSPENDED";
            case CANCELED:
                return "CANCELED";
            case NOT_ALLOWED:
                return "NOT_ALLOWED";
            // Codes other than these seven get this text, while the Cast SDK also names its other
            // status codes.
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
