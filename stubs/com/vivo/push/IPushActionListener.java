// Stand-in for vivo push's IPushActionListener (onStateChanged(state)).
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
