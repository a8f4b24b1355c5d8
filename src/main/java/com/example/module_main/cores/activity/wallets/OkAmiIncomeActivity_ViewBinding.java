/*
 * Binds OkAmiIncomeActivity's six annotated view fields and routes clicks on the back view and the
 * date row to its onViewClicked(View). It keeps its own references to those two views so unbind
 * can detach their listeners. Lookups start from the activity's decor view when no source is
 * given, and they fail if an id is missing from the layout. unbind clears every field and may be
 * called only once.
 */
package com.example.module_main.cores.activity.wallets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class OkAmiIncomeActivity_ViewBinding implements Unbinder {
	private OkAmiIncomeActivity target;
	int flag ;

	@UiThread
	public OkAmiIncomeActivity_ViewBinding(OkAmiIncomeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OkAmiIncomeActivity_ViewBinding(final OkAmiIncomeActivity target, View source) {
		this.target = target;
		View view;
		// The back view is looked up once and serves both as the tvBack field and as a click
		// source. castView checks that it is an ImageView.
		view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
		target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
		tvBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Passes the clicked view on, so onViewClicked can tell the back view from the
				// date row by id.
				target.onViewClicked(v);
			}
		});

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_totalIncome, "field 'tvTotalIncome'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

		// The date row has no field in the activity, only a click handler, so it is held only in
		// llSelectDateView for unbind.
		view = Utils.findRequiredView(source, R.id.ll_selectdate, "method 'onViewClicked'");
		llSelectDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		OkAmiIncomeActivity target = this.target;
		// A second call fails because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fields are cleared first. The listeners are then reached through this class's own
		// view references, which stay valid after the activity's fields are nulled.
		target.tvBack = null;
		target.tvTitle = null;
		target.tvTotalIncome = null;
		target.tvDate = null;
		target.recyclerview = null;
		target.refreshLayout = null;

		((View)tvBackView).setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		tvBackView = null;

		((View)llSelectDateView).setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		// Each kept view is nulled after its listener is swapped for what
		// DotOnclickListener.getDotOnclickListener gives for null, which drops the listener that
		// captured target.
		llSelectDateView = null;
	}

	private View tvBackView;
	private View llSelectDateView;
}
