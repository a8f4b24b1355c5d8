/*
 * Shows a paged, vertically scrolling list of records that is loaded through EventBus rather than
 * by a direct call. requestData posts a "zdgetxyb" request with the view type, the ARG value plus
 * one, the current page and the page size. onZdRecordEvent takes the "zdxyb" reply, rebuilds
 * records and hands them to the adapter. onBottom advances currentPage until totalPages is
 * reached, and uses the footer's Loading state so that only one page request is pending at a time.
 */
package com.example.module_main.throwingeggs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class Frament_zdRecord extends BaseFragment implements LRecyclerView.LScrollListener {

    @BindView(R.id.subject_lrecycleview)
    LRecyclerView subjectLrecycleview;

    Unbinder unbinder;
    @BindView(R.id.sublayout)
    LinearLayout sublayout;

    private View rootView;
    private RecordAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Holds every page loaded so far, in order; each entry is stamped with the page it came from,
     * so a reloaded page can replace only its own rows.
     */
    private ArrayList<Zd_recordModel> records = new ArrayList<>();
    private int pageSize = 10;
    private int currentPage = 1;
    private double totalPages = 1;
    private int initialPage = 1;
    private int viewType = 0;
    private int argType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are read unconditionally: viewType is sent as the second field of each
        // request and ARG, plus one, as the third.
        viewType = getArguments().getInt("view");
        argType = getArguments().getInt("ARG");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_subject_recommend, container, false);
        // initView binds the views itself because it uses them before the bind on the next line;
        // only that second binding is kept for unbinding.
        initView(rootView);
        unbinder =ButterKnife.bind(this,rootView);
        return rootView;
    }


    public void initView(View view) {
        ButterKnife.bind(this,view);

        // The adapters are built once per fragment instance, so a recreated view is given the same
        // adapter and its items.
        if (lRecyclerAdapter == null) {
            adapter = new RecordAdapter(parentActivity);
            lRecyclerAdapter = new LRecyclerViewAdapter(parentActivity, adapter);
        }
        subjectLrecycleview.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false));
        subjectLrecycleview.setAdapter(lRecyclerAdapter);
        subjectLrecycleview.setLScrollListener(this);
        subjectLrecycleview.setPullRefreshEnabled(false);
        sublayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setViewType(int type, int arg) {
        viewType = type;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // This requests the page that currentPage holds, which is not reset here, so after
        // scrolling it reloads that page rather than the first.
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
        // A footer still in Loading means a request is pending, so further bottom hits are ignored
        // until a reply sets it back to Normal.
        LoadingFooter.State state = LoadingFooterUtils.getFooterViewState(subjectLrecycleview);
        if (state == LoadingFooter.State.Loading) {
            return;
        }

        // With count 25 and pageSize 10, totalPages is 3, so pages 2 and 3 are requested and the
        // next bottom hit shows TheEnd; count 0 gives 0, so TheEnd shows at once.
        if (currentPage < totalPages) {
            currentPage = currentPage + 1;
            LoadingFooterUtils.setFooterViewState(parentActivity, subjectLrecycleview, pageSize, LoadingFooter.State.Loading, null);
            requestData();
        } else {

            LoadingFooterUtils.setFooterViewState(parentActivity, subjectLrecycleview, pageSize, LoadingFooter.State.TheEnd, null);
        }
    }

    @Override
    public void onScrolled(int state, int dy) {

    }


    private void requestData() {
        // Nothing is returned here; the answer arrives later as a ZdRecordEvent of type "zdxyb" in
        // onZdRecordEvent.
        EventBus.getDefault().post(new ZdRecordEvent("zdgetxyb",viewType,argType+1, currentPage, pageSize));
    }

    // Result of the "zdgetxyb" request; the refresh state is always completed
    public void onZdRecordEvent(ZdRecordEvent event) {
        // Only successful "zdxyb" replies change the list, and failed ones only reset the footer.
        // refreshComplete runs for every call, null events included.
        if (event != null && event.getEventType().equals("zdxyb") && event.isSucc()) {
            ZdRecordBean bean = event.getBean();

            List<Zd_recordModel> lst = bean.getMyList();
            // A reply with an empty or missing myList falls back to luckyList.
            if (lst == null || lst.size() <=0) {
                lst = bean.getLuckyList();
            }
            int count = bean.getCount();
            // The server's page size replaces the local one, both for the page count and for every
            // later request.
            pageSize = bean.getPageSize();
            totalPages = count == 0 ? 0 : Math.ceil((double) count / pageSize);
            if (currentPage <= 1) {
                records.clear();
            } else {
                // drop entries of the page being reloaded and later ones
                for (int i = (records.size() -1); i >= 0; i--) {
                    // With pages 1 and 2 loaded and a reply for page 2, the old page-2 rows are
                    // removed and the new ones are appended, so a repeated reply does not
                    // duplicate rows.
                    if (records.get(i).getPageNum() >= currentPage) {
                        records.remove(i);
                    }
                }
            }

            if (lst != null) {
                for (int i = 0; i < lst.size(); i++) {
                    lst.get(i).setPageNum(currentPage);
                    records.add(lst.get(i));
                }
            }

            adapter.setItems(records);
            LoadingFooterUtils.setFooterViewState(parentActivity, subjectLrecycleview, pageSize, LoadingFooter.State.Normal, null);
        } else if (event != null && "zdxyb".equals(event.getEventType())) {
            LoadingFooterUtils.setFooterViewState(parentActivity, subjectLrecycleview, pageSize, LoadingFooter.State.Normal, null);
        }
        subjectLrecycleview.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView and sets the bound view fields to null; a
        // second call throws.
        unbinder.unbind();
    }
}
