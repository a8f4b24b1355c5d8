/*
 * Finds each view by id under a root view and stores it in the matching activity field, then sets
 * those fields back to null on unbind. The one-argument constructor uses the window's decor view
 * as root, so it only works after setContentView. A missing view or one of the wrong type fails at
 * bind time, and the message names the field.
 */
package com.example.module_main.cores.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.recycleview.LRecyclerView;
import com.example.module_main.R;

public class InteractActivity_ViewBinding implements Unbinder {
    private InteractActivity target;

    @UiThread
    public InteractActivity_ViewBinding(InteractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InteractActivity_ViewBinding(InteractActivity target, View source) {
        this.target = target;

        // Looks views up by R ids, the same views the activity's annotations name through R2.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.emotytv = Utils.findRequiredViewAsType(source, R.id.emotytv, "field 'emotytv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.makebtn = Utils.findRequiredViewAsType(source, R.id.makebtn, "field 'makebtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the exception above.
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.imgRight = null;
        target.emotytv = null;
        target.recyclerView = null;
        target.makebtn = null;
    }
}
