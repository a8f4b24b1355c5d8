/*
 * Searches users by keyword and pages through the results so they can be made room administrators.
 * search saves the keyword, resets pageIndex to 1 and asks VoiceRoomManagerPresenter for the first
 * page. showSearchResults shows that page in a new adapter, and later pages from loadMore are
 * added by appendSearchResults. Both callbacks advance pageIndex when they get a result list.
 * Tapping the tv_compile child of a user with room role 5 sends updateManager with type 1, and
 * onAddSuccess runs the search again.
 */
package com.example.module_voicerooms.voiceactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EditTextUtil;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManagerSearchBean;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceadapter.VoiceRoomSearchAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceRoomManageSearchActivity extends BaseMvpActivity implements VoiceRoomManagerSearchContract.View2 {


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R2.id.tv_search)
    TextView tv_search;
    @BindView(R2.id.edt_search)
    EditText edt_search;
    @BindView(R2.id.img_del)
    ImageView imgDel;
    private VoiceRoomSearchAdapter adapter;
    /**
     * The next page to request. For example, search sends 1, showSearchResults moves it to 2,
     * loadMore sends 2, and a non-empty append moves it to 3.
     */
    private int pageIndex = 1;

    /**
     * appendSearchResults inserts into this list and only notifies the adapter, so new rows show
     * only while this is the adapter's own data list.
     */
    List<VoiceRoomManagerSearchBean.PageBean.ResultBean>results;
    int resultCount;
    /**
     * Saved at search time, so loadMore pages the same query even after the text box changes.
     */
    private String keyword;


    @Override
    protected MvpPresenter createPresenter() {
        return createSearchPresenter();
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,VoiceRoomManageSearchActivity.class);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, int requestCode){
        Intent intent = new Intent(activity,VoiceRoomManageSearchActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_module_act_room_manage_search_lay);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    /**
     * The rest of the class casts presenter to VoiceRoomManagerPresenter, so this factory must
     * return that type.
     */
    protected VoiceRoomManagerPresenter createSearchPresenter() {
        return new VoiceRoomManagerPresenter(this);
    }

    @OnClick({R2.id.img_del,R2.id.tv_search,R2.id.iv_return})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_del) {
            edt_search.setText("");
        } else if (id == R.id.tv_search) {
            EventTracker.onEvent(activity,"click_search_add_admin");
            search();
        } else if (id == R.id.iv_return) {
            finish();
        }
    }


    private void initViews() {
        CommonUtils.setVerticalLinearLayout(activity, recyclerView);
        // Only load-more paging is turned on; pull-to-refresh is off, so a new search is the only
        // way to start again from the first page.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });

        EditTextUtil.bindDeleteView(edt_search, imgDel);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the colour of the search label changes with the text. Tapping it with an
                // empty box still reaches search, which rejects it.
                if (s.length() != 0) {
                    tv_search.setTextColor(ContextCompat.getColor(activity, R.color.color_454545));
                } else {
                    tv_search.setTextColor(ContextCompat.getColor(activity, R.color.color_c9c9c9));
                }
            }
        });
    }

    public void search() {
        keyword = edt_search.getText().toString();
        // A blank keyword shows a toast and returns before pageIndex or the saved keyword affect
        // any request.
        if (!StringUtils.isNotNullOrEmpty(keyword)) {
            ToastUtils.showShortToast("请输入搜索内容");
            return;
        }
        // A new search always starts from the first page, whatever was loaded before.
        pageIndex = 1;
        HashMap<String,Object> map = new HashMap<>();
        map.put("param",keyword);
        // "lostId" carries the page index
        map.put("lostId",pageIndex);

        ((VoiceRoomManagerPresenter) presenter).loadManagerList(map);
    }

    /**
     * Requests page pageIndex for the saved keyword. This method leaves pageIndex alone; a page
     * with results advances it in appendSearchResults.
     */
    private void loadMore() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("param",keyword);
        map.put("lostId",pageIndex);
        ((VoiceRoomManagerPresenter) presenter).loadMuteList(map);
    }

    private void initData() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showSearchResults(VoiceRoomManagerSearchBean bean) {
        // A null result list leaves the screen, results and pageIndex as they were.
        if(bean.getPage().getResult()!=null){
            results = bean.getPage().getResult();
            // pageIndex advances even when the first page is empty.
            pageIndex++;
            if (results.size() == 0) {
                ToastUtils.showShortToast("没搜到哟～重新输入一遍试试");
            }
            // A new adapter replaces the old one, so pages added by earlier load-mores are
            // dropped.
            adapter = new VoiceRoomSearchAdapter(bean.getPage().getResult());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Map<String,Object> map = new HashMap<>();
                    // The user id is parsed to a Long here; an id that is not a number throws
                    // NumberFormatException.
                    map.put("userId",Long.parseLong(results.get(position).getUserId()));
                    map.put("last_referrer","房间管理员搜索页面");
                    ActToActManager.toActivity("/main/PersonnalInfoActivity",map);
                }
            });

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(view.getId() == R.id.tv_compile){
                        HashMap<String,Object>map = new HashMap<>();
                        // Only users whose room role is 5 are sent for adding; tapping the button
                        // on any other row does nothing.
                        if (5 == results.get(position).getRoomRole()){
                            // type 1 grants the admin role
                            map.put("type",1);
                            map.put("userId",results.get(position).getUserId());
                            ((VoiceRoomManagerPresenter) presenter).updateManager(map);
                            EventTracker.onEvent(activity,"click_add_my_admin");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void appendSearchResults(VoiceRoomManagerSearchBean bean) {
        // For example, with 20 rows shown and 10 new ones, they go in at positions 20 to 29 and
        // the adapter is told of 10 inserted items.
        if(!ListUtils.isEmpty(bean.getPage().getResult())){
            pageIndex++;
            int position = results.size();
            results.addAll(position,bean.getPage().getResult());
            adapter.notifyItemRangeInserted(position, bean.getPage().getResult().size());
            refreshLayout.finishLoadMore();
        }
        else{
            // An empty or null page ends loading and marks that there is no more data, which stops
            // further load-more requests.
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onAddSuccess() {
        // The search runs again from page 1 so roles reflect the change. It reads the edit box
        // again, so if the box was cleared meanwhile only the empty-input toast appears.
        search();
        ToastUtils.showShortToast("添加管理员成功");
    }
}
