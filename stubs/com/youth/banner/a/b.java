// Stands in for youth Banner 1.4: listener.OnBannerListener under its obfuscated name "a.b";
// a(position) = OnBannerClick(position).
package com.youth.banner.a;

public interface b {
    void a(int position);
}
