// Stands in for NewbieGuide 2.x (com.github.huburt-Hu:NewbieGuide): listener.OnLayoutInflatedListener,
// handed a guide page's inflated layout and the Controller showing it.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
