/*
 * Shows a paged list of gold-list records that is loaded through EventBus. requestData posts a
 * "zdgetxyb" request with a fixed 2, the ARG value plus one, the current page and the page size.
 * onZdRecordEvent accepts only "zdohb" replies and rebuilds records from the reply's goldList.
 * onBottom advances currentPage until totalPages is reached, and the footer's Loading state keeps
 * one request pending at a time.
 */
package com.example.module_main.throwingeggs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.module_commonlib.base.BaseFragment;
import com.example.module_commonlib.bean.ZdRecordBean;
import com.example.module_commonlib.bean.Zd_recordModel;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_commonlib.recycleview.LRecyclerView;
import com.example.module_commonlib.recycleview.LRecyclerViewAdapter;
import com.example.module_commonlib.recycleview.LoadingFooter;
import com.example.module_commonlib.recycleview.LoadingFooterUtils;
import com.example.module_main.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Frament_zdohb extends BaseFragment implements LRecyclerView.LScrollListener {

    private RankAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Holds all rows loaded so far; each row carries the page number it came from, so one page can
     * be replaced without touching earlier pages.
     */
    private ArrayList<Zd_recordModel> records = new ArrayList<>();
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * This stays 1 until the first reply, so a bottom hit before then shows TheEnd instead of
     * requesting page 2.
     */
    private double totalPages = 1;
    private LRecyclerView recyclerView;
    private LinearLayout subLayout;
    private int argType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARG is read unconditionally and is sent, plus one, as the third field of every request.
        argType = getArguments().getInt("ARG");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_recommend, container, false);
        initView(view);
        return view;
    }


    public void initView(View view) {
        recyclerView = view.findViewById(R.id.subject_lrecycleview);
        subLayout = view.findViewById(R.id.sublayout);

        if (lRecyclerAdapter == null) {
            adapter = new RankAdapter(parentActivity);
            lRecyclerAdapter = new LRecyclerViewAdapter(parentActivity, adapter);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setLScrollListener(this);
        recyclerView.setPullRefreshEnabled(false);
        subLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Requests whatever page currentPage holds, which is not necessarily the first.
     */
    public void reload(){
        onRefresh();
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public void onScrollDown() {
    }

    @Override
    public void onBottom() {
        // A Loading footer means a request is still pending, so repeated bottom hits are dropped.
        LoadingFooter.State state = LoadingFooterUtils.getFooterViewState(recyclerView);
        if (state == LoadingFooter.State.Loading) {
            return;
        }

        // With count 12 and pageSize 5, totalPages is 3, so two more pages are fetched before
        // TheEnd appears.
        if (currentPage < totalPages) {
            currentPage = currentPage + 1;
            LoadingFooterUtils.setFooterViewState(parentActivity, recyclerView, pageSize, LoadingFooter.State.Loading, null);
            requestData();
        } else {
            LoadingFooterUtils.setFooterViewState(parentActivity, recyclerView, pageSize, LoadingFooter.State.TheEnd, null);
        }
    }

    @Override
    public void onScrolled(int state, int dy) {

    }


    private void requestData() {
        // The second field is always 2 here; the answer arrives later through onZdRecordEvent.
        EventBus.getDefault().post(new ZdRecordEvent("zdgetxyb",2,argType+1, currentPage, pageSize));
    }

    // Result of the "zdgetxyb" request for the gold list
    public void onZdRecordEvent(ZdRecordEvent event) {
        // Replies of any other type, such as "zdxyb", return here, so refreshComplete is not
        // called for them.
        if (event == null || !event.getEventType().equals("zdohb")) {
            return;
        }
        // The list is only touched once the adapters exist. Failed replies only put the footer
        // back to Normal before refreshComplete.
        if (event.isSucc() && lRecyclerAdapter != null) {
            ZdRecordBean bean = event.getBean();

            List<Zd_recordModel> lst = bean.getGoldList();
            int count = bean.getCount();
            // The reply's page size overrides the local one for later requests; count 0 gives
            // totalPages 0, so the next bottom hit shows TheEnd.
            pageSize = bean.getPageSize();
            totalPages = count == 0 ? 0 : Math.ceil((double) count / pageSize);
            if (currentPage <= 1) {
                records.clear();
            } else {
                // drop entries of the page being reloaded and later ones
                for (int i = (records.size() -1); i >= 0; i--) {
                    // With pages 1 to 3 loaded, a reply for page 2 removes the rows of pages 2 and
                    // 3 before the new page 2 is appended.
                    if (records.get(i).getPageNum() >= currentPage) {
                        records.remove(i);
                    }
                }
            }

            if (lst != null) {
                for (int i = 0; i < lst.size(); i++) {
                    // The stamp set here is what the pruning above matches on later.
                    lst.get(i).setPageNum(currentPage);
                    records.add(lst.get(i));
                }
            }

            adapter.setItems(records);
            LoadingFooterUtils.setFooterViewState(parentActivity, recyclerView, pageSize, LoadingFooter.State.Normal, null);
        } else if (lRecyclerAdapter != null) {
            LoadingFooterUtils.setFooterViewState(parentActivity, recyclerView, pageSize, LoadingFooter.State.Normal, null);
        }

        recyclerView.refreshComplete();
    }

}
