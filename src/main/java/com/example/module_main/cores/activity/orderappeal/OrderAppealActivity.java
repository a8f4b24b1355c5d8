/*
 * Collects an order complaint: it shows the order's cover image, skill title and description from
 * an OrderDetailsParam extra, asks the presenter for the list of complaint causes as soon as the
 * view is set up, and lets the user pick one cause in a dialog. Pictures are gathered by an
 * embedded Add8PicFragment. Picker and camera results reach that fragment or ImageUploader through
 * onActivityResult. On submit, the chosen cause, a description of at least ten characters and the
 * comma-joined picture paths are sent with the order commodity id to the presenter. The
 * presenter's success callback opens a dialog that posts a refresh event and closes the screen.
 */
package com.example.module_main.cores.activity.orderappeal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.OrderDetailsParam;
import com.example.module_commonlib.bean.response.CauseListResponse;
import com.example.module_commonlib.bean.response.OrderApplealResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.OrderAppealAdapter;
import com.example.module_main.cores.fragment.Add8PicFragment;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter created in createPresenter receives this activity as its view, so the View2
 * methods below are its callbacks.
 */
public class OrderAppealActivity extends BaseMvpActivity implements OrderAppealContract.View2{
    @BindView(R2.id.itemcard_usericon_image)
    ImageView userIconIv;
    @BindView(R2.id.itemcard_skilltitle_tv)
    TextView skillTitleTv;
    @BindView(R2.id.itemcard_skilldesc_tv)
    TextView skillDescTv;
    @BindView(R2.id.appeal_cause_tv)
    TextView appealCauseTv;
    @BindView(R2.id.appeal_cause_edit)
    EditText appleCauseEdit;
    @BindView(R2.id.to_appeal_bt)
    Button appealBt;
    @BindView(R2.id.tv_title)
    TextView tvTitle;


    /**
     * Stays null until showCauseList runs with the presenter's reply; the cause dialog and its
     * confirm button read this field.
     */
    private List<CauseListResponse.ListBean> causeList;
    private OrderDetailsParam orderDetailsParam;

    /**
     * Read from the extra in initView; when the extra is absent it stays null and is put into the
     * submit params as null.
     */
    private String orderCommodityId;



    /**
     * Only builds the intent; start builds an equivalent one and launches it. Both write the key
     * "order_details_param" that initView reads back.
     */
    public static Intent getStartIntent(Context context, OrderDetailsParam orderDetailsParam) {
        Intent intent = new Intent(context, OrderAppealActivity.class)
                .putExtra("order_details_param", orderDetailsParam);
        return intent;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can return its own OrderAppealPresenter.
     */
    protected OrderAppealPresenter newPresenter() {
        return new OrderAppealPresenter(this);
    }

    public static void start(Context context, OrderDetailsParam orderDetailsParam) {

        Intent intent = new Intent(context, OrderAppealActivity.class);

        intent.putExtra("order_details_param", orderDetailsParam);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_appeal_lay);
        ButterKnife.bind(this);
        // initView writes to the bound views, so it must run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        tvTitle.setText("订单申诉");

        // The cause request goes out before the extras are read; its result arrives later through
        // showCauseList.
        requestCauseList();
        // imageUrls is still empty here, so the fragment starts with no pictures;
        // commitAllowingStateLoss lets the replace go through even after state has been saved.
        picFragment=   Add8PicFragment.newInstance(imageUrls);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, picFragment).commitAllowingStateLoss();

        if (getIntent() != null) {
            orderDetailsParam = getIntent().getParcelableExtra("order_details_param");
            // When the extra is missing, orderDetailsParam stays null, the header views keep their
            // layout content, and no commodity id is set.
            orderCommodityId = orderDetailsParam != null ? orderDetailsParam.getOrderCommodityId() : null;


        }

        if (orderDetailsParam != null) {

            ImageLoadHelper.loadFitXy(this, orderDetailsParam.getCoverImage(), R.mipmap.img_head_squre, userIconIv);
            skillTitleTv.setText(orderDetailsParam.getSkillTitle());
            skillDescTv.setText(orderDetailsParam.getSkillDesc());
        }

    }

    private void requestCauseList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 2);
        ((OrderAppealContract.Presenter) presenter).loadCauseList(params);
    }

    /**
     * The binding class routes clicks from these three views here; the branches compare against
     * the R ids of the same views.
     */
    @OnClick({R2.id.to_appeal_bt, R2.id.appeal_cause_tv, R2.id.tv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.to_appeal_bt) {
            submitAppeal();
        } else if (id == R.id.appeal_cause_tv) {
            showCauseDialog();
        } else if (id == R.id.tv_back) {
            finish();
        }
    }

    /**
     * Request codes matched in onActivityResult: REQUEST_ALBUM results go to the fragment, the
     * other two are uploaded at once through ImageUploader.
     */
    private final int pickImageRequestCode=10001;
    private final int cameraRequestCode=10002;
    /**
     * Only handed to the fragment at creation; this activity never adds to it.
     */
    private List<String> imageUrls =new ArrayList<>();
    private Add8PicFragment picFragment;
    private static final int REQUEST_ALBUM = 1009;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns here, so super.onActivityResult is also skipped in
        // that case.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_ALBUM:
                // The fragment takes the chosen URIs; submitAppeal later joins the fragment's
                // pathList.
                picFragment.onImagesSelected(Matisse.obtainResult(data));

                break;

            case pickImageRequestCode:

                List<Uri> uris = Matisse.obtainResult(data);
                ImageUploader.postImageList(uris, activity, this);

                break;
            case cameraRequestCode :
                // The camera photo's path is rebuilt from external storage, the timestamp saved
                // under "CurreTimestampSs" and the suffix "head.jpg", so the image must already be
                // at that exact path when this result arrives.
                Uri fileUri = Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory()
                        + "/"
                        + PreferenceUtil.getString("CurreTimestampSs")
                        + "head.jpg"));
                List<Uri> list = new ArrayList<>();
                list.add(fileUri);
                ImageUploader.postImageList(list, activity, this);
                break;

        }

        // Reached only for RESULT_OK, after the routing above.
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 提交申诉
     */
    private void submitAppeal() {
        // Checks run in order: cause text, description present, description length, pictures. Each
        // failing check returns before the presenter is called.
        if (CommonUtils.hasEmptyText(appealCauseTv)) return;
        if (!StringUtils.isNotNullOrEmpty(appleCauseEdit.getText().toString())) {
            com.blankj.utilcode.util.ToastUtils.showShort("请填写问题描述");
            return;
        }
        // Length counts Java chars, so a nine-character description is rejected and one of exactly
        // ten passes.
        if ( appleCauseEdit.getText().toString().length()<10) {
            ToastUtils.showShortToast("请输入10字以上的描述");
            return;
        }
        // Example: with pathList ["a","b","c"] the loop runs for i = 0 and 1; a comma follows
        // index 0 only because 0 < 1, giving "a,b" with no trailing comma. A list of size 0 or 1
        // yields an empty string and the picture prompt.
        StringBuilder builder = new StringBuilder();
        // the last entry of the list is left out of the joined urls
        for (int i = 0; i <picFragment.pathList.size()-1 ; i++) {
            builder.append(picFragment.pathList.get(i));
            if (i<picFragment.pathList.size()-2){
                builder.append(",");
            }
        }
        String urlStr = builder.toString();
        if (!StringUtils.isNotNullOrEmpty(urlStr))
        {
            com.blankj.utilcode.util.ToastUtils.showShort("请选择申诉图片");
            return;
        }
        Logger.d(LOG_TAG, urlStr);


        // issue is whatever text appealCauseTv currently shows, which the confirm button of the
        // cause dialog sets.
        String issue = appealCauseTv.getText().toString();
        String problem_desc = appleCauseEdit.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderCommodityId", orderCommodityId);
        params.put("complainCause", issue);

        params.put("complainDesc", problem_desc);

        params.put("imgUrl", urlStr);

        ((OrderAppealContract.Presenter) presenter).submitAppeal(params);
    }

    /**
     * A fresh adapter is built each time the dialog opens. selectedCausePosition starts at 0 and
     * keeps the last tapped row across dialogs.
     */
    private OrderAppealAdapter causeAdapter;
    private int selectedCausePosition;
    /**
     * 显示类型的弹出框
     */
    private void showCauseDialog() {

        // rl_list and cv_submit are looked up inside the dialog returned here.
        final Dialog dialog = DialogUtils.showCauseListDialog(activity, causeList);


        RecyclerView causeRv = dialog.findViewById(R.id.rl_list);
        //设置布局管理器
        CommonUtils.setVerticalLinearLayout(activity, causeRv);
        //设置适配器

        causeAdapter = new OrderAppealAdapter(causeList);

        causeRv.setAdapter(causeAdapter);

        causeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single cause checked: every flag is cleared, the tapped one is set, and
                // notifyDataSetChanged redraws all rows.
                selectedCausePosition = position;
                for (int i = 0; i <causeList.size() ; i++) {
                    causeList.get(i).setIscheck(false);
                }
                causeList.get(position).setIscheck(true);
                //进行去一次更新
                causeAdapter.notifyDataSetChanged();


            }

        });


        dialog.findViewById(R.id.cv_submit).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the cause at selectedCausePosition into appealCauseTv. If no row was
                // tapped, this is position 0 or the choice from an earlier dialog.
                dialog.dismiss();
                if (causeList != null) {
                    appealCauseTv.setText(causeList.get(selectedCausePosition).getCause());
                }
            }
        }));
    }

    /**
     * Called after the submit request succeeds. Outside touches cannot close the dialog, so
     * tv_confirm is the exit wired here: it posts "order_details_refresh" on the default EventBus
     * for other screens and then finishes.
     */
    @Override
    public void showSubmitSuccess(OrderApplealResponse.DataBean dataBean) {

        Dialog dialog = DialogUtils.showCommonTextDialog(activity, "提交成功了", "知道了");
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PubEventBusBean("order_details_refresh"));
                finish();
            }
        }));
    }

    @Override
    public void showCauseList(CauseListResponse causeListResponse) {
        // Replaces any earlier list; the cause dialog uses whatever is stored here when it opens.
        causeList = causeListResponse.getList();
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter side appear as short toasts.
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    @Override
    public void hideLoading() {

    }
}
