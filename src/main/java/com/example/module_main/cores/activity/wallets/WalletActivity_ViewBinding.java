/*
 * Binds WalletActivity's twelve annotated view fields and attaches a debouncing click listener to
 * each of the six views its onClick handles, all routed to the single onClick(View). Views that
 * also have a field are looked up once and then cast. wallet_recharge_tv and ll_coupon are held
 * only in this class's own view fields. unbind clears every activity field, then swaps out each of
 * the six listeners, and it throws if called a second time.
 */
package com.example.module_main.cores.activity.wallets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class WalletActivity_ViewBinding implements Unbinder {
	private WalletActivity target;
	int flag ;

	@UiThread
	public WalletActivity_ViewBinding(WalletActivity target) {
		// The decor view is the search root, so setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WalletActivity_ViewBinding(final WalletActivity target, View source) {
		this.target = target;
		View view;
		// The description names both the field and the method, so a missing tv_back fails with a
		// message saying which bindings need it.
		view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
		target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
		tvBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every listener forwards the view itself, and onClick branches on its id.
				target.onClick(v);
			}
		});

		target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tv_couponNum = Utils.findRequiredViewAsType(source, R.id.tv_couponNum, "field 'tv_couponNum'", TextView.class);
		target.ll_mark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'll_mark'", LinearLayout.class);
		target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
		target.tv2Balance = Utils.findRequiredViewAsType(source, R.id.tv2_balance, "field 'tv2Balance'", TextView.class);

		view = Utils.findRequiredView(source, R.id.GuguBean_recharge_tv, "field 'GuguBeanRechargeTv' and method 'onClick'");
		target.GuguBeanRechargeTv = Utils.castView(view, R.id.GuguBean_recharge_tv, "field 'GuguBeanRechargeTv'", TextView.class);
		gugubeanRechargeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.tvCharmBalance = Utils.findRequiredViewAsType(source, R.id.tv_charm_balance, "field 'tvCharmBalance'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_charm, "field 'll_charm' and method 'onClick'");
		target.ll_charm = Utils.castView(view, R.id.ll_charm, "field 'll_charm'", LinearLayout.class);
		llCharmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// viewlayout is bound as a plain View with no cast, matching its field type.
		target.viewlayout = Utils.findRequiredView(source, R.id.viewlayout, "field 'viewlayout'");
		view = Utils.findRequiredView(source, R.id.layoutduihuan, "field 'layoutduihuan' and method 'onClick'");
		target.layoutduihuan = Utils.castView(view, R.id.layoutduihuan, "field 'layoutduihuan'", LinearLayout.class);
		layoutDuihuanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// wallet_recharge_tv and ll_coupon have no activity field, so each view is held only here
		// for unbind.
		view = Utils.findRequiredView(source, R.id.wallet_recharge_tv, "method 'onClick'");
		walletRechargeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
		llCouponView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		WalletActivity target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fields are cleared first. The six click views are then reached through this class's
		// own references, which are unaffected by nulling the activity's fields.
		target.tvBack = null;
		target.tvBalance = null;
		target.tvTitle = null;
		target.tv_couponNum = null;
		target.ll_mark = null;
		target.imgRight = null;
		target.tv2Balance = null;
		target.GuguBeanRechargeTv = null;
		target.tvCharmBalance = null;
		target.ll_charm = null;
		target.viewlayout = null;
		target.layoutduihuan = null;

		((View)tvBackView).setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		// Each kept view is nulled right after its listener is swapped for what
		// DotOnclickListener.getDotOnclickListener gives for null, dropping the listener that
		// captured target.
		tvBackView = null;

		((View)gugubeanRechargeView).setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		gugubeanRechargeView = null;

		((View)llCharmView).setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		llCharmView = null;

		((View)layoutDuihuanView).setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		layoutDuihuanView = null;

		((View)walletRechargeView).setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		walletRechargeView = null;

		((View)llCouponView).setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		llCouponView = null;
	}

	/**
	 * These six references exist only so unbind can reach the click views. Two of them have no
	 * activity field at all.
	 */
	private View tvBackView;
	private View gugubeanRechargeView;
	private View llCharmView;
	private View layoutDuihuanView;
	private View walletRechargeView;
	private View llCouponView;
}
