/*
 * Hosts the discover page: a campaign banner above a refreshable list made of hot users, one
 * hot-room row and paged users. onCreateView binds views, registers for EventBus, sets up the list
 * and calls refresh, which requests page 1 and the banner data; results come back through the
 * View2 callbacks. nextPage is the shared paging cursor: requestPage sets it, every non-null page
 * response advances it, and load-more sends its current value as "lostId". A VoiceRoomEvent
 * reloads everything, and accost taps go to the presenter and come back through markAccosted.
 */
package com.example.module_main.cores.fragment.findNew;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.bean.response.DiscoverListBean;
import com.example.module_commonlib.bean.response.GameInfoBean;
import com.example.module_commonlib.bean.response.UserInfoResponse;
import com.example.module_commonlib.helper.BannerImageLoader;
import com.example.module_commonlib.manager.JumpCommonManager;
import com.example.module_commonlib.widget.CeilingLayout;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_loglib.AppLogger;
import com.example.module_main.R;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.bean.VoiceRoomEvent;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新发现页
 */

public class DiscoverNewFragment extends BaseMvpFragment<DiscoverNewContract.Presenter> implements DiscoverNewContract.View2, com.youth.banner.listener.OnBannerListener {

    @BindView(R.id.ceilinglayout)
    CeilingLayout ceilinglayout;


    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.discover_rcv)
    RecyclerView discoverRcv;
    @BindView(R.id.discover_refresh)
    SmartRefreshLayout discoverRefresh;
    @BindView(R.id.descover_banner)
    Banner cmBanner;


    private DiscoverNewAdapter adapter = null;
    private List<DiscoverListBean.DataBean.GameBean> games;
    private List<DiscoverListBean.DataBean.CampaignBean> campaigns;
    public int pageSize = 12;
    /**
     * The page number the next load-more asks for. requestPage resets it, and each non-null page
     * response increments it.
     */
    public int nextPage = 1;
    private int totalPages = 1;
    /**
     * The user list from the last page received, appended to users after the hot section on page 1
     * and at the end on later pages.
     */
    private List<UserInfoResponse.DataBean.Userbean> pageUsers = new ArrayList<>();

    private List<GameInfoBean.DataBean.RoomBean> rooms=new ArrayList<>();
    /**
     * Backing list handed to the adapter. It is cleared only when a page-1 response with users
     * arrives, so later pages append to it.
     */
    private List<UserInfoResponse.DataBean.Userbean> users=new ArrayList<>();


    @Override
    public DiscoverNewContract.Presenter createPresenter() {
        return newPresenter();
    }



    public static DiscoverNewFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverNewFragment fragment = new DiscoverNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the banner click can jump with it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_find_new_discover, container, false);
        ButterKnife.bind(this, view);
        // Guarded because the fragment can create its view more than once while staying registered
        // until onDestroy.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initView();
        // Loads page 1 and the banners as soon as the view exists.
        refresh();
        return view;
    }
    private int currentPage=1;
    private void initView() {



        ceilinglayout.setNestedScrollingEnabled(true);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        discoverRcv.setLayoutManager(manager);
        adapter = new DiscoverNewAdapter();
        emptyView=new EmptyView(getActivity(), R.mipmap.ic_invite_empty_bg);
        emptyView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        emptyView.setIconTop(0);
        adapter.setEmptyView(emptyView);
        discoverRcv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(PersonnalInfoActivity.newIntent(parentActivity, DiscoverNewFragment.this.adapter.getItem(position).getUserId(), "技能详情页面"));
            }
        });

        //下啦刷新控件
        discoverRefresh.setDragRate(0.4f);
        discoverRefresh.setPrimaryColorsId(R.color.color_F8F8F8,R.color.color_282828);
        // Load-more is driven by the refresh layout, not by the adapter.
        discoverRefresh.setEnableLoadMore(true);
        discoverRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only page 1; banners reload only through refresh().
                requestPage(1);

            }
        });

        discoverRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page held in nextPage. For example, once page 1 has arrived
                // nextPage is 2, so "lostId" is 2.
                Map<String,Object> params=new HashMap<>();
                params.put("lostId",nextPage);
                presenter.loadMoreRooms(params);
            }
        });



        // Only the accost icon reacts here. It sends the row's user id under "acceptId" together
        // with the position, so the reply can update that row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_find_item_accosted) {

                    Map<String,Object> params=new ArrayMap<>();
                    params.put("acceptId",DiscoverNewFragment.this.adapter.getItem(position).getUserId());

                    presenter.sendAccostRequest(position,params);

                }
            }
        });

    }


    /**
     * Also run on every VoiceRoomEvent.
     */
    public  void refresh(){
        requestPage(1);
        presenter.loadDiscoverList();
    }


    /**
     * Banner clicks come back to OnBannerClick with the index of the tapped image.
     */
    private void setBannerImages(Banner banner, List<String> images) {
        banner.setImages(images).setImageLoader(new BannerImageLoader()).setOnBannerListener(this).start();
    }

    public DiscoverNewContract.Presenter newPresenter() {
        return new FindNewPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnBannerClick(int position) {
        // Guests are redirected and no jump happens.
        if (IMLoginHelper.checkGuestRedirect()) {
            return;
        }
        // Positions line up with campaigns because showBanners builds the image list in campaign
        // order.
        JumpCommonManager.nativeJump(context, campaigns.get(position).getType(), campaigns.get(position).getTypeParam());
        EventTracker2.trackEvent(parentActivity, "FXY-GGDJ", "发现页-广告");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showBanners(DiscoverListBean.DataBean data) {
        if (data == null) {
            return;
        }

        // An empty or missing campaign list keeps the previous banners and campaigns.
        if (!ListUtils.isEmpty(data.getCampaign())) {
            campaigns = data.getCampaign();
            List<String> images = new ArrayList<>();
            for (DiscoverListBean.DataBean.CampaignBean cmpBean : campaigns) {
                images.add(cmpBean.getImg());
            }
            setBannerImages(cmBanner, images);
        }
    }

    @Override
    public void showError(Throwable e) {
        UIUtils.toastLongMessage(e.getMessage());
    }

    @Override
    public void showRoomList(GameInfoBean.DataBean data) {
        if (data != null) {
            //初始化直播间数据
            GameInfoBean.DataBean.PageBean bean = data.getPage();
            List<UserInfoResponse.DataBean.Userbean>user= data.getHotUser();
            rooms = data.getRoom();
            if (bean != null) {
                int pageIndex = bean.getPageIndex();
                //初始化用户
                totalPages = bean.getPages();
                pageUsers = bean.getResult();
                // A page with no users leaves the list unchanged, though nextPage still advances
                // below.
                if(!ListUtils.isEmpty(pageUsers)){
                    // Page 1 rebuilds the list as hot users, then one synthetic item carrying only
                    // the room list, which the adapter renders as the hot-room row, then the page
                    // users. For example, 2 hot users, 3 rooms and 12 page users give 15 items,
                    // with the room row at index 2. Later pages append.
                    if (pageIndex<=1){
                        //第一页：热门用户、热门房间、分页用户
                        users.clear();
                        users.addAll(user);

                        UserInfoResponse.DataBean.Userbean userbean2=new UserInfoResponse.DataBean.Userbean();
                        userbean2.setPageRoomResults(rooms);
                        if (!ListUtils.isEmpty(rooms)){
                            UserInfoResponse.DataBean.Userbean userbean1=new UserInfoResponse.DataBean.Userbean();
                            userbean1.setPageRoomResults(rooms);
                            users.add(userbean1);
                        }
                        users.addAll(pageUsers);
                    }else {
                        users.addAll(pageUsers);
                    }

                }
            }
            nextPage += 1;
            if (discoverRefresh!=null){
                discoverRefresh.finishLoadMore();
                discoverRefresh.setNoMoreData(false);
            }

            // Rebinds the whole list.
            adapter.setNewData(users);

        } else {
            if (discoverRefresh!=null){
                discoverRefresh.finishLoadMore();
                discoverRefresh.finishLoadMoreWithNoMoreData();
            }


        }

    }

    @Override
    public void onLoadMoreFailed() {
        // Reports the failure to the adapter's own load-more state.
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Uses the same merge as showRoomList but ends the pull-to-refresh state instead. Null data
     * only stops the refresh and leaves the no-more-data flag as it was.
     */
    @Override
    public void showRoomListAfterRefresh(GameInfoBean.DataBean data) {

        if (data != null) {
            //初始化直播间数据
            GameInfoBean.DataBean.PageBean bean = data.getPage();
            List<UserInfoResponse.DataBean.Userbean>user= data.getHotUser();
            rooms = data.getRoom();
            if (bean != null) {
                int pageIndex = bean.getPageIndex();
                //初始化用户
                totalPages = bean.getPages();
                pageUsers = bean.getResult();
                if(!ListUtils.isEmpty(pageUsers)){
                    if (pageIndex<=1){
                        //第一页：热门用户、热门房间、分页用户
                        users.clear();
                        users.addAll(user);

                        UserInfoResponse.DataBean.Userbean userbean2=new UserInfoResponse.DataBean.Userbean();
                        userbean2.setPageRoomResults(rooms);
                        if (!ListUtils.isEmpty(rooms)){
                            UserInfoResponse.DataBean.Userbean userbean1=new UserInfoResponse.DataBean.Userbean();
                            userbean1.setPageRoomResults(rooms);
                            users.add(userbean1);
                        }
                        users.addAll(pageUsers);
                    }else {
                        users.addAll(pageUsers);
                    }

                }
            }
            nextPage += 1;
            if (discoverRefresh!=null){
                discoverRefresh.finishRefresh();
                discoverRefresh.setNoMoreData(false);
            }

            adapter.setNewData(users);

        } else {
            if (discoverRefresh!=null){
                discoverRefresh.finishRefresh();
            }

        }
    }


    @Override
    public void stopRefreshing() {
        if (discoverRefresh != null) {
            discoverRefresh.finishRefresh();
        }
    }

    @Override
    public void markAccosted(int position, String userId) {
        // Clears the accost option on the item at that adapter position and redraws only that row,
        // which then shows the normal icon and is not clickable.
        users.get(position).setShowAccostedBtn(false);
        adapter.notifyItemChanged(position);
    }

    /**
     * Without a token no request is sent and nextPage is left unchanged. Otherwise nextPage is
     * reset to the requested page before the call.
     */
    private void requestPage(int pageIndex) {

        if (CommonUtils.isTokenEmpty()) {
            stopRefreshing();
            return;
        }
        nextPage = pageIndex;
        Map<String,Object>params=new HashMap<>();
        params.put("lostId",pageIndex);
        presenter.loadRoomPage(params);
    }



    /**
     * Delivered on the main thread; any non-null event reloads page 1 and the banners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomConfigEvent(VoiceRoomEvent event) {
        if (event != null) {
            AppLogger.log("config_event", "discover ---> roomConfigEvent");
            refresh();
        }
    }
}
