/*
 * Runs the search screen: a text box with a clear button, a cancel action and three result tabs
 * (all, user, voice) in a pager. Tapping cancel jumps to the first tab and broadcasts the typed
 * text as a SearchTextEvent on the default EventBus. In turn, the activity listens for
 * SearchEmptyEvent to hide or show the tab strip. The bus registration made in onCreate is undone
 * in onDestroy, and the optional "index" extra only decides which analytics event a completed
 * search records.
 */
package com.example.module_main.cores.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.EditTextUtil;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.eventbusbean.SearchEmptyEvent;
import com.example.module_commonlib.eventbusbean.SearchTextEvent;
import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.fragment.search.SearchAllFragment;
import com.example.module_main.cores.fragment.search.SearchUserFragment;
import com.example.module_main.cores.fragment.search.SearchVoiceFragment;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchIndexActivity extends BaseActivity {
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.img_del)
    ImageView imgDel;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tb_search)
    TabLayout mTabLayout;
    @BindView(R2.id.vp_search)
    NoScrollViewPager mViewPager;
    @BindView(R2.id.ll_search_tab)
    LinearLayout ll_search_tab;
    private List<String> titles;
    private TabsAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchIndexActivity.class);
    }

    public static Intent createIntentWithIndex(Context context, int startIndex){
        Intent intent=new Intent(context,SearchIndexActivity.class);
        intent.putExtra("index",startIndex);
        return intent;
    }

    /**
     * Stays -1 when the activity is started through createIntent, which leaves the extra out; only
     * 0 and 1 select an extra tracking event below.
     */
    private int startIndex=-1;
    private SearchAllFragment allFragment;
    private SearchUserFragment userFragment;
    private SearchVoiceFragment voiceFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_index);
        // Subscribes searchEmptyEvent; the matching unregister is in onDestroy, so the activity
        // stays registered for its whole lifetime, including while stopped.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // EditTextUtil links the delete icon to the text box; clicks on imgDel are also handled in
        // onViewClicked, which empties the text.
        EditTextUtil.bindClearButton(etSearch,imgDel);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancel turns dark once the box holds any text and grey when it is empty; only
                // the colour changes, and cancel stays clickable with an empty box.
                if (s.length() != 0) {
                    tvCancel.setTextColor(ContextCompat.getColor(activity, R.color.color_454545));

                } else {
                    tvCancel.setTextColor(ContextCompat.getColor(activity, R.color.color_D3D6DA));
                }
            }
        });
        startIndex=getIntent().getIntExtra("index",-1);
        titles = Arrays.asList(getResources().getStringArray(R.array.search_info_tab));

        adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.setTitles(titles);
        // A limit of 3 with three pages keeps all of them created.
        mViewPager.setOffscreenPageLimit(3);
        allFragment=SearchAllFragment.newInstance();
        userFragment=SearchUserFragment.newInstance();
        voiceFragment=SearchVoiceFragment.newInstance();
        adapter.addFragments(allFragment,userFragment,voiceFragment);
        // No setCurrentItem follows, so the pager always opens on the first tab whatever
        // startIndex is.
        mViewPager.setAdapter(adapter);

        // Uses the same styling as the order screen's tabs: selected titles are dark, 16sp and
        // bold with ll_xiahua visible, unselected ones are grey, 14sp and normal with it gone, and
        // the custom layout is inflated on first use.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_4A4A4A));
                ll_xiahua.setVisibility(View.VISIBLE);
                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_85898f));
                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                textView.setTextSize(14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ll_xiahua.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Position is zero-based: 0 is the first fragment added, the all-results page.
     */
    public void selectTab(int postion){
        mViewPager.setCurrentItem(postion);
    }

    @OnClick({R2.id.img_del, R2.id.tv_cancel, R2.id.img_return})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.img_del) {
            etSearch.setText("");
        } else if (i == R.id.tv_cancel) {
            // Besides the generic click event, startIndex 0 and 1 each add a separately named
            // completion event; other values add none.
            EventTracker.onEvent(activity,"click_search_result");
            if(startIndex==0){
                EventTracker2.trackEvent(activity,"FXY-SSWC","发现页-搜索完成");
            }else if(startIndex==1){
                EventTracker2.trackEvent(activity,"LTS-SSWC","聊天室-搜索完成");
            }
            // The first tab is selected before the query is posted, so subscribers of
            // SearchTextEvent run while the all-results page is current.
            selectTab(0);
            // An empty box still posts, with an empty string as the text.
            EventBus.getDefault().post(new SearchTextEvent(etSearch.getText().toString()));
        } else if (i == R.id.img_return) {
            finish();
        }
    }

    @Subscribe
    public void searchEmptyEvent(SearchEmptyEvent event) {
        if (event != null) {
            if(event.isEmpty()){
                // INVISIBLE rather than GONE keeps the tab strip's space in the layout while it is
                // hidden.
                ll_search_tab.setVisibility(View.INVISIBLE);
            }else {
                ll_search_tab.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
