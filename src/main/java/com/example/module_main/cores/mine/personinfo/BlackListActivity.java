/*
 * Shows the user's blacklist and lets them unblock an entry. BlackListPresenterImpl loads the list
 * and reports back through showBlackList, and the ids are cached in preferences under "blackIds".
 * Confirming in a dialog records pendingBlackId and asks the presenter to remove that user. On
 * success the list is reloaded, and the id is removed from the local cache as well.
 */
package com.example.module_main.cores.mine.personinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.BlackListMoveOutRequest;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.BlackIndexAdapter;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseMvpActivity implements BlackListContract.BlackListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private BlackIndexAdapter adapter;

    private EmptyView emptyView;


    /**
     * Local copy of the cached id list, read once in initViews and updated when an unblock
     * succeeds.
     */
    private List<String> blackIds;

    /**
     * Id of the user whose unblock is in flight. It lets onMoveOutSuccess, which gets no
     * arguments, know which cached id to drop.
     */
    private String pendingBlackId;

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Any override must still return a BlackListPresenterImpl, because the activity casts
     * presenter to that type before every call.
     */
    protected BlackListPresenterImpl buildPresenter() {
        return new BlackListPresenterImpl(this);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, BlackListActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // 获取黑名单Id缓存
        blackIds = PreferenceUtil.getList("blackIds", String.class);

        tvTitle.setText("黑名单");

        emptyView = new EmptyView(this,R.mipmap.empty_person);

        CommonUtils.setVerticalLinearLayoutWithLineDivider(activity,rvList);

        ((BlackListPresenterImpl) presenter).loadBlackList();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showBlackList(final List<BlackListResponse> blackList) {

        List<String> ids = new ArrayList<>();
        for (BlackListResponse response : blackList) {
            ids.add(response.getBlackUserId());
        }
        // The cache is overwritten with exactly the ids in the freshly loaded list each time it
        // arrives.
        PreferenceUtil.setList("blackIds", ids);

        // A new adapter is made on every load, so the item listener is attached fresh and reads
        // from the list passed to this call.
        adapter = new BlackIndexAdapter(blackList);
        rvList.setAdapter(adapter);
        // With an empty list, the adapter shows the empty view and no click listener is attached.
        if (!CollectionUtils.isNotEmpty(blackList)){
            adapter.setEmptyView(new EmptyView(activity,R.mipmap.img_empty_black));
            adapter.setNewData(null);
        }else {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                int clickCount;

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (view.getId() == R.id.cv_submit){
                        final Dialog dialog  = DialogUtils.showSubmitCancelDialog(activity, "解除对该用户的拉黑？");
                        View tvConfirm = dialog.findViewById(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item is read when the user confirms, using the position
                                // captured when the button was tapped.
                                pendingBlackId = blackList.get(position).getBlackUserId();
                                ((BlackListPresenterImpl) presenter).moveOutBlackList(new BlackListMoveOutRequest(
                                        blackList.get(position).getBlackUserId()));
                                dialog.dismiss();
                            }
                        }));
                    }

                }
            });
        }
    }

    @Override
    public void onMoveOutFailed() {
    }

    @Override
    public void onMoveOutSuccess() {
        ((BlackListPresenterImpl) presenter).loadBlackList();
        ToastUtils.showShortToast("成功解除黑名单");

        if (QqUtils.containsItem(blackIds, pendingBlackId)) {
            blackIds.remove(pendingBlackId);
            PreferenceUtil.setList("blackIds", blackIds);
        }
    }

    @Override
    public void showEmptyBlackList() {

    }
}
