/*
 * Wires skillCenterOrderDetailActivity's views for ButterKnife. The constructor looks up sixteen
 * views in the given root by id, casts each one to its field type and stores it on the activity.
 * It then gives three more views debounced click listeners that all forward to the activity's
 * onViewClicked(View). The activity and those three clickable views are kept in fields so that
 * unbind can later clear the activity's view fields and swap out the listeners. Binding must run
 * after the layout is inflated, and unbind may run only once.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tencent.qcloud.uikit.custom.CircleImageView;
import com.tendcloud.dot.DotOnclickListener;

public class skillCenterOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private skillCenterOrderDetailActivity target;

    /**
     * The clickable views are held only so unbind can replace their listeners; none of them is
     * stored on the activity itself.
     */
    private View viewBack;
    private View viewSubmit;
    private View viewUserCard;

    @UiThread
    public skillCenterOrderDetailActivity_ViewBinding(skillCenterOrderDetailActivity target) {
        // Binding an activity directly uses its window's decor view as the search root, so every
        // id must be somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public skillCenterOrderDetailActivity_ViewBinding(final skillCenterOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the quoted description if the id is absent,
        // and castView does the same if the view is not of the requested class, so a layout edit
        // that drops or retypes one of these views breaks binding at startup rather than later.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_userhead, "field 'imgUserhead'");
        // imgUserhead is cast to the CircleImageView subclass, so the layout must use that class
        // for img_userhead, while img_buyerhead needs only an ImageView.
        target.imgUserhead = Utils.castView(view, R.id.img_userhead, "field 'imgUserhead'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
        target.tvOrderId = Utils.castView(view, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_orderStatue, "field 'tvOrderStatue'");
        target.tvOrderStatue = Utils.castView(view, R.id.tv_orderStatue, "field 'tvOrderStatue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_buyerhead, "field 'imgBuyerhead'");
        target.imgBuyerhead = Utils.castView(view, R.id.img_buyerhead, "field 'imgBuyerhead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_gametype, "field 'tvGametype'");
        target.tvGametype = Utils.castView(view, R.id.tv_gametype, "field 'tvGametype'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_singleprice, "field 'tvSingleprice'");
        target.tvSingleprice = Utils.castView(view, R.id.tv_singleprice, "field 'tvSingleprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
        target.tvHour = Utils.castView(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
        target.tvOrdertime = Utils.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_paytime, "field 'tvPaytime'");
        target.tvPaytime = Utils.castView(view, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_totalprice, "field 'tvTotalprice'");
        target.tvTotalprice = Utils.castView(view, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_payprice, "field 'tvPayprice'");
        target.tvPayprice = Utils.castView(view, R.id.tv_payprice, "field 'tvPayprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buyerskilldec, "field 'tvBuyerskilldec'");
        target.tvBuyerskilldec = Utils.castView(view, R.id.tv_buyerskilldec, "field 'tvBuyerskilldec'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pingfen, "field 'tvPingfen'");
        target.tvPingfen = Utils.castView(view, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_gameName, "field 'tvGameName'");
        target.tvGameName = Utils.castView(view, R.id.tv_gameName, "field 'tvGameName'", TextView.class);
        // The next three views are not kept as activity fields; each gets its own listener, and
        // all three call the same onViewClicked(v), so the activity must tell tv_back, cv_submit
        // and ll_userCard apart by the passed view's id.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener drops further clicks on bound views until its re-enable
        // runnable, posted to the main thread, has run, so a fast double tap on back or submit
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_userCard, "method 'onViewClicked'");
        viewUserCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        skillCenterOrderDetailActivity target = this.target;
        // A second unbind stops here with an exception instead of touching fields that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets its views be collected after unbinding; any later use
        // of these fields finds null.
        target.tvTitle = null;
        target.imgUserhead = null;
        target.tvOrderId = null;
        target.tvOrderStatue = null;
        target.imgBuyerhead = null;
        target.tvGametype = null;
        target.tvSingleprice = null;
        target.tvHour = null;
        target.tvOrdertime = null;
        target.tvPaytime = null;
        target.tvTotalprice = null;
        target.tvPayprice = null;
        target.tvUsername = null;
        target.tvBuyerskilldec = null;
        target.tvPingfen = null;
        target.tvGameName = null;

        // Each listener is replaced by whatever DotOnclickListener returns for null before the
        // field is cleared, so the anonymous listener, which captured the activity, is no longer
        // attached to the view.
        viewBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewBack = null;
        viewSubmit.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewSubmit = null;
        viewUserCard.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewUserCard = null;
    }
}
