/*
 * Presents modules as a full-screen three-column grid of images inside a dialog; tapping an image
 * opens the make screen with that module's id. loadSkills fills the grid and shows the dialog,
 * show registers the dialog on the default EventBus, and dismiss unregisters it, so the dialog
 * listens for events only while shown. A "makeskillsucc" event on that bus closes the dialog, as
 * does a tap on the back view.
 */
package com.example.module_main.cores.interact;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.response.SkillModuleListResponse;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.recycleview.RecyclerItemDecoration;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tendcloud.dot.DotOnclickListener;
import com.yulian.jimu.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractSkillModuleListDialog extends Dialog {

    @BindView(R.layout.zuoji_buysure_layout)
    ImageView imgRight;
    @BindView(R.layout.card_layout)
    ImageView tvBack;
    @BindView(R.layout.makegogidlg_layout)
    TextView tvTitle;

    @BindView(R.layout.item_makegoginblm_layout)
    RecyclerView recyclerView;

    /**
     * The constructor's context is cast to this type, so the dialog can only be built from a
     * BaseActivity; any other context throws ClassCastException.
     */
    protected BaseActivity activity;

    private RecyclerItemDecoration itemDecoration = null;
    int themeId;

    private Adapter_Cell adapter = null;

    public InteractSkillModuleListDialog(Context context, int theme) {
        super(context, theme);
        activity = (BaseActivity) context;
        // Views must be inflated and set before ButterKnife.bind, which looks them up in the
        // window.
        View view_main = View.inflate(context,com.example.module_main.R.layout.interact_skilllist_layout, null);
        setContentView(view_main);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Removes the dimmed backdrop; with MATCH_PARENT width and height and zero decor padding
        // the window covers the whole screen.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // initViews reads tvTitle and tvBack, so it runs only after binding.
        initViews();
    }


    public void loadSkills(List<SkillModuleListResponse.skillListModel> modules){
        CommonUtils.setVerticalThreeColumnGrid(activity,recyclerView);
        // Each call replaces the previous adapter with a new one over the given list.
        adapter = new Adapter_Cell(modules);
        recyclerView.setAdapter(adapter);
        show();
    }

    @Override
    public void show() {
        super.show();
        // Registration follows super.show; EventBus rejects registering the same subscriber twice,
        // so show must not be called again before dismiss.
        EventBus.getDefault().register(this);
    }

    @Override
    public void dismiss() {
        // Unregisters before dismissing, so no event reaches a closing dialog.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    /**
     * Delivered on the main thread, where dismiss may touch the window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PubEventBusBean event) {
        if (event != null) {
            // Comparing the constant first keeps a null param string from throwing.
            if ("makeskillsucc".equals(event.getParamStr())){
                dismiss();
            }
        }
    }

    private void initViews(){
        tvTitle.setText(activity.getResources().getText(com.example.module_main.R.string.selectinteracttitle));
        tvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
    }

    public class Adapter_Cell extends BaseQuickAdapter {
        int pageIndex;

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindCard(helper, (SkillModuleListResponse.skillListModel) item);
        }

        public Adapter_Cell(@Nullable List<SkillModuleListResponse.skillListModel> data) {
            super(com.example.module_main.R.layout.item_skill_card, data);
        }

        protected void bindCard(BaseViewHolder helper, SkillModuleListResponse.skillListModel item){
            ImageView icon = helper.getView(com.example.module_main.R.id.imageView);
            // Loads with the application context, so the request is not tied to this dialog's or
            // activity's lifecycle.
            Glide.with(GApplication.getAppContext())
                    .load(item.getGoodLookUrl())
                    .into(icon);
            icon.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is sent under the key moduleId to the /main/InteractMakeActivity
                    // route.
                    Map para = new HashMap<>();
                    para.put("moduleId",item.getId());
                    ActToActManager.toActivity("/main/InteractMakeActivity",para);
                }
            }));
        }

    }

}
