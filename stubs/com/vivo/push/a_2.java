// Stand-in for vivo push's IPushActionListener under its obfuscated name (a_2; a(state) = onStateChanged).
package com.vivo.push;

public interface a_2 {

    void a(int state);
}
