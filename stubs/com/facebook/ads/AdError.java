// Stand-in for the ad SDK's error (see Ad); these ads never fail, so none is made.
package com.facebook.ads;

public abstract class AdError {

    public abstract String getErrorMessage();
}
