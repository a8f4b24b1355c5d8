/*
 * Shows three voice-recording tabs in a ViewPager with a MagicIndicator tab strip above it, and
 * guards leaving while any tab has a recording. Each tab fragment exposes a recordingFragment
 * whose isRecording, recordedFile and isPlaying state the back handler reads across all three
 * tabs. initTabs builds the fragment list in a fixed order, and the back handler depends on that
 * order when it casts by index. The adapter writes back the fragment instances it actually shows,
 * so the back handler always works on the live fragments.
 */
package com.example.module_main.cores.fragment.community;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.widget.CustomColorTransitionPagerTitleView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tendcloud.dot.DotOnPageChangeListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SendVoiceCardActivity extends BaseActivity {
    @BindView(R2.id.iv_return)
    ImageView ivReturn;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    public int currentTab;
    int pendingTab;

    /**
     * The order is fixed by initTabs: 0 TalkMoodFragment, 1 SingASongFragment, 2
     * TalkLinesFragment. onViewClicked casts by these indices.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created while the activity's fields are initialised, using the support FragmentManager, and
     * set on the pager in initTabs.
     */
    private FragmentListAdapter pagerAdapter = new FragmentListAdapter(this.getSupportFragmentManager());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_voice_card);
        ButterKnife.bind(this);
        initTabs();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SendVoiceCardActivity.class);
    }

    @OnClick({R2.id.iv_return})
    public void onViewClicked() {
        EventTracker.onEvent(activity,"click_pulish_voice_back");
        // These casts throw ClassCastException if the order in initTabs changes.
        final TalkMoodFragment talkMood = ((TalkMoodFragment)fragments.get(0));
        final SingASongFragment singASong = ((SingASongFragment) fragments.get(1));
        final TalkLinesFragment talkLines = ((TalkLinesFragment) fragments.get(2));
        // Leaves at once only when no tab is recording and no tab has a recorded file. Any
        // recording, finished or in progress, brings up the confirmation dialog.
        if (!(talkMood.recordingFragment.isRecording || singASong.recordingFragment.isRecording || talkLines.recordingFragment.isRecording)&&talkMood.recordingFragment.recordedFile==null&&singASong.recordingFragment.recordedFile==null&&talkLines.recordingFragment.recordedFile==null) {
            finish();
        } else {
            final Dialog dialog = DialogUtils.showSubmitCancelConfirmDialog(activity, "退出将丢失已编辑的内容哦", "退出", "手滑了");
            // Only the two buttons can close the dialog, so the user must choose.
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent(activity,"click_pulish_voice_back_yes");
                    // On tv_cancel, any playback is stopped through onPlayFinished(true), then
                    // each recording is cancelled before the activity finishes.
                    if (talkMood.recordingFragment.isPlaying) {
                        talkMood.recordingFragment.onPlayFinished(true);
                    }
                    if (singASong.recordingFragment.isPlaying) {
                        singASong.recordingFragment.onPlayFinished(true);
                    }
                    if (talkLines.recordingFragment.isPlaying) {
                        talkLines.recordingFragment.onPlayFinished(true);
                    }
                    dialog.dismiss();

                    talkMood.recordingFragment.cancelRecording();
                    singASong.recordingFragment.cancelRecording();
                    talkLines.recordingFragment.cancelRecording();
                    finish();
                }
            }));
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent(activity,"click_pulish_voice_back_no");
                    dialog.dismiss();
                }
            }));

        }

    }

    /**
     * Titles and fragments are added in matching order, so title i labels fragment i.
     */
    private void initTabs() {
        final List<String> titles = new ArrayList<>();
        titles.add("诉心情");
        titles.add("唱首歌");
        titles.add("配台词");
        fragments.add(new TalkMoodFragment());
        fragments.add(new SingASongFragment());
        fragments.add(new TalkLinesFragment());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Normal and selected colors are both black, so the tab strip marks the current
                // tab only through the indicator line.
                CustomColorTransitionPagerTitleView customColorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context, 1.125f, 1.0f);
                customColorTransitionPagerTitleView.setNormalColor(0xFF000000);
                customColorTransitionPagerTitleView.setSelectedColor(0xFF000000);
                customColorTransitionPagerTitleView.setText(titles.get(i));
                customColorTransitionPagerTitleView.setTextSize(16);
                // Tapping a title moves the pager, and ViewPagerHelper then keeps the indicator in
                // step with it.
                customColorTransitionPagerTitleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(i);
                    }
                }));
                return customColorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(5f);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.getPaint().setColor(ContextCompat.getColor(activity, R.color.color_282828));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        viewpager.setAdapter(pagerAdapter);

        // Reports one analytics event per selected page. Any index other than 0 or 1 is counted as
        // the lines tab.
        viewpager.addOnPageChangeListener(DotOnPageChangeListener.getDotOnPageChangeListener(viewpager, new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    EventTracker.onEvent(activity,"click_pulish_voice_mood");
                } else if (i == 1) {
                    EventTracker.onEvent(activity,"click_pulish_voice_sing");
                } else {
                    EventTracker.onEvent(activity,"click_pulish_voice_act");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        }));
        // With three pages, a limit of 3 keeps every page attached, so each tab's recording state
        // survives switching tabs.
        viewpager.setOffscreenPageLimit(3);
        // Forwards the pager's scroll and selection callbacks to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Serves pages from the activity's fragments list.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {

        public FragmentListAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment the FragmentManager already holds, for
            // example after the activity is recreated. Storing it back makes fragments.get(i)
            // refer to the instance actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }
    }

    /**
     * Switches the pager to the given page index. Indices 0 to 2 match the tabs built in initTabs.
     */
    public void setCurrentTab(int tab) {
        viewpager.setCurrentItem(tab);
    }

}
