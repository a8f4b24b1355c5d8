// Stands in for youth Banner 1.4: listener.OnBannerListener under its second obfuscated name "a.b_2"
// (the same listener as a.b, so it is one).
package com.youth.banner.a;

public interface b_2 extends b {
}
