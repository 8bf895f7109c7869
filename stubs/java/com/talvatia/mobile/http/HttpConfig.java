// Stand-in for the payment SDK's HttpConfig: which gateway environment is chosen.
package com.talvatia.mobile.http;

public class HttpConfig {
    private static final HttpConfig instance = new HttpConfig();
    private boolean release;
    private boolean remarkRelease;

    public static HttpConfig getInstance() {
        return instance;
    }

    public boolean isRelease() {
        return release;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public boolean isRemarkRelease() {
        return remarkRelease;
    }

    public void setRemarkRelease(boolean remarkRelease) {
        this.remarkRelease = remarkRelease;
    }
}
