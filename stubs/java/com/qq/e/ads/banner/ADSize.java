// Stand-in for the GDT ad SDK, which cannot be had here: the banner sizes the app names.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
