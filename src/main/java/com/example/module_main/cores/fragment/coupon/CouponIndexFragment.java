/*
 * Shows one tab of the user's coupons, chosen by the status argument, in a paged list with
 * load-more. Status 0 also shows an exchange-by-command box, and a manage mode lets the user
 * select and delete coupons. The fragment builds request maps and passes them to its presenter,
 * and results come back through showCoupons, appendCoupons, showExchangeResult and removeSelected.
 * pageNo is the paging cursor: loadFirstPage resets it to 1 and each non-empty page result
 * advances it. The select, manage and tip flags on the coupons entries hold the state that the
 * click handlers and the delete flow read.
 */
package com.example.module_main.cores.fragment.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EditTextUtil;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CouponByCommandResponse;
import com.example.module_commonlib.bean.response.CouponIndexResponse;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.CouponIndexAdapter;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponIndexFragment extends BaseMvpFragment implements CouponIndexContract.IndexView {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    /**
     * Rows dropped by the last removeSelected call; the list is rebuilt on each call.
     */
    private List<CouponIndexResponse.PageBean.ResultBean> removedCoupons = new ArrayList<>();
    //优惠券管理模式
    public static boolean manageMode = false;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The status goes into the arguments bundle, which initViews reads back; 0 is the only value
     * that shows the exchange row.
     */
    public static CouponIndexFragment newInstance(int status) {
        CouponIndexFragment couponIndexFragment = new CouponIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        couponIndexFragment.setArguments(bundle);
        return couponIndexFragment;
    }

    /**
     * Entries backing the list. showCoupons replaces them, appendCoupons extends them and
     * removeSelected trims them, and the adapter is notified after each change.
     */
    private List<CouponIndexResponse.PageBean.ResultBean> coupons = new ArrayList<>();
    private CouponIndexAdapter adapter;
    /**
     * Next page number to request: 1 before the first response, 2 after it, and so on.
     */
    private int pageNo = 1;

    private int totalCount;
    /**
     * 优惠卷状态
     */
    private int status;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.ll_duihuan)
    LinearLayout llDuihuan;
    @BindView(R2.id.bt_change)
    Button btChange;
    @BindView(R2.id.img_selectAll)
    ImageView imgSelectAll;
    @BindView(R2.id.ll_selectall)
    LinearLayout llSelectall;
    private boolean allSelected = false;//是否全选

    private List<CouponIndexResponse.PageBean.ResultBean> checkedCoupons = new ArrayList<>();
    private String deleteIds; //需要删除的优惠券 id
    /**
     * These are indexes into coupons captured at the delete click, and removeSelected reads them
     * when the server confirms. coupons must therefore not change between the click and the
     * response.
     */
    private List<Integer> selectedPositions = new ArrayList<>(); //需要删除的下标.
    private List<String> useGameList = new ArrayList<>(); //优惠券可用游戏列表
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Reads status before loadFirstPage so the first request carries it. Pull-to-refresh is off,
     * so paging only moves forward through load-more.
     */
    private void initViews() {           //Initialize object
        CommonUtils.setVerticalLinearLayout(parentActivity, rvList);
        status = getArguments().getInt("status");
        EditTextUtil.bindSubmitButton(parentActivity, etCode, btChange);

        if (status == 0) {
            llDuihuan.setVisibility(View.VISIBLE);
        } else {
            llDuihuan.setVisibility(View.GONE);
        }
        loadFirstPage();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        // Reset so that a reload after an exchange starts again from page 1; showCoupons then
        // advances it to 2.
        pageNo = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("lostId", pageNo);    //分页参数
        map.put("status", status);
        ((CouponIndexPresenter) presenter).loadFirstPage(map);
    }

    /**
     * 加载下一页数据.
     */
    private void loadNextPage() {
        Map<String, Object> map = new HashMap<>();
        // Sends the current pageNo, which the previous non-empty response already advanced; after
        // the first page it is 2.
        map.put("lostId", pageNo);    //分页参数
        map.put("status", status);
        ((CouponIndexPresenter) presenter).loadNextPage(map);
    }

    /**
     * 根据全选状态更新全选图标.
     */
    private void updateSelectAllIcon() {
        if (allSelected) {
            imgSelectAll.setImageResource(R.mipmap.icon_select);
        } else {
            imgSelectAll.setImageResource(R.mipmap.icon_unselect);
        }
    }

    /**
     * 进入优惠券管理模式.
     */
    public void enterManageMode() {
        // Sets the manage flag on every loaded coupon and notifies the adapter, so adapter must
        // already exist, which holds once showCoupons has run. appendCoupons calls this again to
        // flag newly added rows.
        llSelectall.setVisibility(View.VISIBLE);
        for (int i = 0; i < coupons.size(); i++) {
            coupons.get(i).setManage(true);
        }
        adapter.notifyDataSetChanged();
        manageMode = true;
    }

    /**
     * 退出优惠券管理模式.
     */
    public void exitManageMode() {
        // Counterpart of enterManageMode: clears the manage flag on every row and hides the
        // select-all bar.
        llSelectall.setVisibility(View.GONE);
        for (int i = 0; i < coupons.size(); i++) {
            coupons.get(i).setManage(false);
        }
        adapter.notifyDataSetChanged();
        manageMode = false;
    }

    public CouponIndexPresenter buildPresenter() {
        return new CouponIndexPresenter(this);
    }

    @Override
    public void showCoupons(CouponIndexResponse response) {
        //分页参数+1
        pageNo++;
        // A new adapter is built for every first page, so earlier appended rows are replaced. The
        // child click listener below is attached to this new adapter.
        adapter = new CouponIndexAdapter(response.getPage().getResult());
        rvList.setAdapter(adapter);
        adapter.setEmptyView(new EmptyView(parentActivity, R.mipmap.img_empety_coupon));
        coupons = response.getPage().getResult();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_usetip) {    //查看优惠卷使用规则
                    // Toggles the rule text for this row only, then refreshes just that position.
                    if (coupons.get(position).isShowTip()) {
                        coupons.get(position).setShowTip(false);
                    } else {
                        coupons.get(position).setShowTip(true);
                    }

                    CouponIndexFragment.this.adapter.notifyItemChanged(position);
                    EventTracker.onEvent(parentActivity, "click_ticket_rules");
                } else if (view.getId() == R.id.img_gouse) {    //使用优惠卷
                    useGameList = StringUtils.splitNonEmpty(coupons.get(position).getUse_game(), ",");
                    // jump_type picks the destination. 1 opens the main screen with no game, 2
                    // passes the coupon's use_game value, and 3 opens the companion's profile. Any
                    // other value only records the click event.
                    if (coupons.get(position).getJump_type() == 1) {    //通用优惠券
                        MainActivity.startWithGame(parentActivity, 0, "0", "");
                    } else if (coupons.get(position).getJump_type() == 2) {    //游戏专属优惠券,传专属游戏ID
                        MainActivity.startWithGame(parentActivity, 0, "0", coupons.get(position).getUse_game());
                    } else if (coupons.get(position).getJump_type() == 3) {   //陪玩卡
                        // getCompanion must hold a numeric string, because Long.parseLong throws
                        // NumberFormatException otherwise.
                        startActivity(PersonnalInfoActivity.newIntent(parentActivity, Long.parseLong(coupons.get(position).getCompanion()), "优惠券兑换页面"));
                    }
                    EventTracker.onEvent(parentActivity, "click_use_ticket");
                } else if (view.getId() == R.id.ll_select) {
                    if (coupons.get(position).isSelect()) {
                        coupons.get(position).setSelect(false);
                    } else {
                        coupons.get(position).setSelect(true);
                    }

                    CouponIndexFragment.this.adapter.notifyItemChanged(position);
                    EventTracker.onEvent(parentActivity, "choose_list_ticket");
                }
                // Runs after every child click, whichever branch matched, and select-all stays
                // true only if every coupon is selected. With three coupons where the second is
                // unselected, the loop sets true at j=0, then false at j=1 and breaks. An empty
                // list leaves it false.
                boolean selectall = false;
                for (int j = 0; j < coupons.size(); j++) {  //判断选中当前兑换券列表的数量跟从服务器返回的数据集合对比是否相同
                    if (coupons.get(j).isSelect()) {
                        selectall = true;
                    } else {
                        selectall = false;
                        break;
                    }
                }
                allSelected = selectall;    //改变全选状态 true/false
                updateSelectAllIcon();      //改变全选图标 遍历的结果改变了
            }
        });
    }

    @Override
    public void appendCoupons(CouponIndexResponse response) {
        // An empty page ends paging: the footer is told there is no more data and pageNo stays as
        // it is.
        if (!ListUtils.isEmpty(response.getPage().getResult())) {
            //分页参数+1
            pageNo++;
            int originSize = coupons.size();
            // New rows go at the end, and only their range is notified; with 10 existing and 10
            // new rows, positions 10 to 19 are inserted.
            coupons.addAll(originSize, response.getPage().getResult());
            adapter.notifyItemRangeInserted(originSize, response.getPage().getResult().size());
            refreshLayout.finishLoadMore();
            // Select-all is reset whenever a page is appended, whatever flags the new rows carry.
            allSelected = false;
            updateSelectAllIcon();
        }else{
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Runs for empty and non-empty pages alike, and sets the manage flag on every row,
        // including the new ones.
        if (manageMode) {
            enterManageMode();
        }

    }



    @Override
    public void showExchangeResult(CouponByCommandResponse response) {
        // Shows the server message, then reloads from page 1 so the list reflects the exchange.
        ToastUtils.showShortToast(response.getMsg());
        loadFirstPage();
    }

    @Override
    public void removeSelected() {
        // Rows are collected first and then removed by element, because removing by index one at a
        // time would shift the later indexes.
        removedCoupons = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            int index = selectedPositions.get(i);
            removedCoupons.add(coupons.get(index));
        }
        coupons.removeAll(removedCoupons);
        adapter.notifyDataSetChanged();
    }

    private void requestDelete() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", deleteIds);//优惠券 id, 多个 id 用逗号分隔
        ((CouponIndexPresenter) presenter).deleteCoupons(map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static flag is reset so that the next instance starts outside manage mode.
        manageMode = false;
        unbinder.unbind();
    }

    private void submitExchange() {
        Map<String, Object> map = new HashMap<>();
        map.put("userNumber", PreferenceUtil.getString("userNumber"));
        // The code is sent as typed; onViewClicked has already stopped the request if the box is
        // empty.
        map.put("command", etCode.getText().toString()); //口令
        ((CouponIndexPresenter) presenter).exchangeByCommand(map);
    }

    @OnClick(R2.id.bt_change)
    public void onViewClicked() {
    }

    /**
     * For bt_change the binding also calls the no-argument overload above, which runs first.
     */
    @OnClick({R2.id.bt_change, R2.id.ll_delete, R2.id.img_selectAll})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_change) {    //使用口令兑换
            //埋点 点击提交兑换按钮
            EventTracker.onEvent(parentActivity, "submit_exchange");
            // Stops here when the code box is empty, so no exchange request is sent.
            if (CommonUtils.hasEmptyText(new TextView[]{etCode})) {
                return;
            }
            submitExchange();
        } else if (view.getId() == R.id.ll_delete) {
            // Both lists are rebuilt on every delete click so that they match the current coupons,
            // with positions kept in ascending order.
            checkedCoupons.clear();
            selectedPositions.clear();
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).isSelect()) {
                    checkedCoupons.add(coupons.get(i));
                    //选中的下标添加进集合
                    selectedPositions.add(i);
                }
            }
            //没有选择时提示用户选择需要删除的优惠券
            if (CollectionUtils.isEmpty(checkedCoupons)) {
                ToastUtils.showShortToast("请选择你要删除的优惠卷");
                return;
            }
            // Ids are joined with commas and no trailing comma; selected ids 12 and 15 give 12,15.
            deleteIds = "";
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < checkedCoupons.size(); i++) {
                ids.append(checkedCoupons.get(i).getId());
                if (i < checkedCoupons.size() - 1) {
                    ids.append(",");
                }
            }
            deleteIds = ids.toString();
            requestDelete();
            EventTracker.onEvent(parentActivity, "click_delete_ticket");
        } else if (view.getId() == R.id.img_selectAll) {    //全选按钮
            // Toggles select-all and applies it to every row; only the switch to all-selected
            // records an event.
            if (allSelected) {    //改变状态属性和选中图标
                allSelected = false;
                imgSelectAll.setImageResource(R.mipmap.icon_unselect);
                setAllSelected(false);
            } else {
                allSelected = true;
                imgSelectAll.setImageResource(R.mipmap.icon_select);
                setAllSelected(true);
                EventTracker.onEvent(parentActivity, "choose_all_ticket");
            }

        }
    }

    /**
     * 全选或取消全选.
     *
     * @param allSelected true 全选, false 取消全选
     */
    private void setAllSelected(boolean allSelected) {
        // Writes the flag to every loaded row, then one full adapter refresh redraws them all.
        if (allSelected) {
            for (int i = 0; i < coupons.size(); i++) {
                coupons.get(i).setSelect(true);
            }
        } else {
            for (int i = 0; i < coupons.size(); i++) {
                coupons.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
