// Stand-in for the second ad network's ad type, handed to its listeners.
package com.facebook.ads;

public interface Ad {
}
