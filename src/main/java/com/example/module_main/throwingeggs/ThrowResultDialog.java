/*
 * Centered dialog that shows a list of ResZdBean rewards and a button whose text comes from
 * continueCounts. showResult stores the selected index, fills the views through bindResults and
 * shows the dialog. The close button only dismisses. tbzd posts a PubEventBusBean with "againZD"
 * on EventBus and then dismisses.
 */
package com.example.module_main.throwingeggs;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.ResZdBean;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThrowResultDialog extends Dialog {

    int index;
    /**
     * Indexed by selectedIndex to fill the throwingeggscontinue format: index 4 gives 10, index 5
     * gives 66, and indexes 0 to 2 give 0. An index above 5 throws ArrayIndexOutOfBoundsException.
     */
    private int[] continueCounts = new int[]{0, 0, 0, 1, 10, 66};
    private RewardAdapter _adapter;

    @BindView(R2.id.gamerecycleview)
    RecyclerView gamerecycleview;
    @BindView(R2.id.listlayout)
    LinearLayout listlayout;
    @BindView(R2.id.tbzd)
    TextView tbzd;
    @BindView(R2.id.throwingeggs_cl)
    ImageView throwingeggsCl;

    private int selectedIndex = 0;
    protected BaseActivity activity;

    public ThrowResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be a BaseActivity, or the cast throws ClassCastException. It is later
        // handed to the adapter and layout manager.
        activity = (BaseActivity) context;
        View contentView = View.inflate(context, R.layout.zd_result_layout, null);
        setContentView(contentView);
        // Binding runs after setContentView so the views from zd_result_layout can be found.
        ButterKnife.bind(this);
        final Window window = getWindow();
        window.getWindowManager().getDefaultDisplay();
        window.setGravity(Gravity.CENTER);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        setupClickListeners();
    }


    public void showResult(int selectedIndex, List<ResZdBean> res) {
        this.selectedIndex = selectedIndex;
        // selectedIndex is stored before bindResults because the button text depends on it.
        bindResults(res);
        show(); // 显示对话框
    }


    public void setupClickListeners() {
        throwingeggsCl.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        tbzd.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PubEventBusBean("againZD"));
                dismiss();
            }
        }));
    }


    private void bindResults(List<ResZdBean> res) {
        tbzd.setText(String.format(getContext().getString(R.string.throwingeggscontinue), continueCounts[selectedIndex]));
        // The list is set up on the first call only, using that call's res and the width from
        // listlayout's layout params. Later calls only update the button text.
        if (_adapter == null) {
            int listlaywidth = listlayout.getLayoutParams().width;
            _adapter = new RewardAdapter(activity, res, listlaywidth);
            gamerecycleview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            gamerecycleview.setAdapter(_adapter);
            gamerecycleview.setItemAnimator(new DefaultItemAnimator());
        }
    }

}
