/*
 * Binds a PersonDataFragment's views and click handling from an inflated layout, and undoes it on
 * request. The constructor writes fourteen view fields into the fragment and attaches debounced
 * click listeners to three views, each forwarding to the fragment's onViewClick. unbind clears
 * those fields and replaces the three listeners. The binding holds the fragment from construction
 * until unbind. Because unbind drops that reference, a second call throws.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Fields for the three clickable views are kept here rather than read back from the fragment
 * because two of them have no fragment field, and unbind still needs all three to replace their
 * listeners.
 */
public class PersonDataFragment_ViewBinding implements Unbinder {
    int bindFlags;
    private PersonDataFragment target;

    private View copyIdView;
    private View addDeclarationView;
    private View receiveGiftView;

    /**
     * Each required lookup fails if the layout lacks the id or the view has another type. The
     * quoted description names the field or method in that error message.
     */
    @UiThread
    public PersonDataFragment_ViewBinding(final PersonDataFragment target, View source) {
        this.target = target;

        target.receiveGiftll = Utils.findRequiredViewAsType(source, R.id.receive_gift_ll, "field 'receiveGiftll'", LinearLayout.class);
        target.receiveGiftRv = Utils.findRequiredViewAsType(source, R.id.receive_gift_rv, "field 'receiveGiftRv'", RecyclerView.class);
        target.tvUsername2 = Utils.findRequiredViewAsType(source, R.id.tv_username2, "field 'tvUsername2'", TextView.class);
        target.tvUsernumber = Utils.findRequiredViewAsType(source, R.id.tv_usernumber, "field 'tvUsernumber'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // This view serves as both the tvAddDeclaration field and a click source, so it is looked
        // up once as a plain View and then cast for the field.
        addDeclarationView = Utils.findRequiredView(source, R.id.tv_add_declaration, "field 'tvAddDeclaration' and method 'onViewClick'");
        target.tvAddDeclaration = Utils.castView(addDeclarationView, R.id.tv_add_declaration, "field 'tvAddDeclaration'", TextView.class);
        // The debouncing listener collapses rapid repeat taps into one doClick. The fragment
        // receives the clicked view itself, so a single onViewClick gets all three sources.
        addDeclarationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_love_voice, "field 'rlVoice'", RelativeLayout.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_love_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.ivEditDeclaration = Utils.findRequiredViewAsType(source, R.id.iv_love_edit, "field 'ivEditDeclaration'", ImageView.class);
        target.vsDeclaration = Utils.findRequiredViewAsType(source, R.id.vs_declaration_of_love, "field 'vsDeclaration'", ViewSwitcher.class);
        target.tvDeclarationOfLove = Utils.findRequiredViewAsType(source, R.id.tv_love_desc, "field 'tvDeclarationOfLove'", TextView.class);
        target.llDeclaration = Utils.findRequiredViewAsType(source, R.id.love_ll, "field 'llDeclaration'", LinearLayout.class);
        // The copy and receive-gift views only forward clicks and are never stored on the
        // fragment.
        copyIdView = Utils.findRequiredView(source, R.id.mine_id_copy_iv, "method 'onViewClick'");
        copyIdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        receiveGiftView = Utils.findRequiredView(source, R.id.receive_gift_view, "method 'onViewClick'");
        receiveGiftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. A second
        // unbind therefore finds null and throws instead of clearing twice.
        PersonDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.receiveGiftll = null;
        target.receiveGiftRv = null;
        target.tvUsername2 = null;
        target.tvUsernumber = null;
        target.tvGender = null;
        target.tvXingzuo = null;
        target.tvDesc = null;
        target.tvAddDeclaration = null;
        target.rlVoice = null;
        target.tvVoiceTime = null;
        target.ivEditDeclaration = null;
        target.vsDeclaration = null;
        target.tvDeclarationOfLove = null;
        target.llDeclaration = null;

        // Each listener is swapped for the value DotOnclickListener returns for null, so the
        // debounced listener that calls target.onViewClick is no longer attached. The view
        // reference is dropped afterwards.
        addDeclarationView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        addDeclarationView = null;
        copyIdView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        copyIdView = null;
        receiveGiftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        receiveGiftView = null;
    }
}
