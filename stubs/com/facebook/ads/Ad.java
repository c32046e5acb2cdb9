// Stand-in for the Facebook Audience Network SDK (not served here): ads that fetch nothing.
package com.facebook.ads;

public interface Ad {
}
