// Stand-in for Google's User Messaging Platform (UMP consent SDK), not the real SDK: consent is gathered as not required, the app goes on.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
