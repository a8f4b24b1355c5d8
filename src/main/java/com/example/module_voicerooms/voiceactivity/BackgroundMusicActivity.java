/*
 * Runs the background-music screen of a voice room. It shows two music-list tabs, a
 * play/pause/previous/next bar and a vertical volume slider, and all playback goes through the
 * MusicManager singleton. onCreate binds the views and registers with EventBus, then initViews
 * builds the two list pages for the room, wires the tabs and the slider, and starts and binds
 * MusicService. When the service connects, its binder is handed to MusicManager and the bar is
 * refreshed from MusicManager's state; later "voice_background_music_refresh" events refresh the
 * title, artist and buttons. onDestroy undoes the bind and the EventBus registration made during
 * creation.
 */
package com.example.module_voicerooms.voiceactivity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.response.MusicBean;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_commonlib.widget.VerticalSeekBar;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voicefragment.voiceRoomMusic.VoiceRoomMusicFragment;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 背景音乐
 */
public class BackgroundMusicActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then, so no
     * code may touch them before that call.
     */
    @BindView(R2.id.rl_background_music)
    RelativeLayout rlBackgroundMusic;
    @BindView(R2.id.iv_music_play)
    ImageView ivMusicPlay;
    @BindView(R2.id.vsb_music_volume)
    VerticalSeekBar vsbMusicVolume;
    @BindView(R2.id.rl_music_volume)
    RelativeLayout rlMusicVolume;
    @BindView(R2.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R2.id.ns_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R2.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R2.id.iv_music_volume)
    ImageView iv_music_volume;
    @BindView(R2.id.tv_music_title)
    TextView tvMusicTitle;
    @BindView(R2.id.tv_music_artist)
    TextView tvMusicArtist;
    @BindView(R2.id.rl_music_bottom_bar)
    RelativeLayout rlMusicBottomBar;

    /**
     * Both pages are the same fragment class, told apart by the type key "1" or "2" and given the
     * same room id.
     */
    private VoiceRoomMusicFragment musicFragmentOne;
    private VoiceRoomMusicFragment musicFragmentTwo;

    private List<MusicBean> musicList = new ArrayList<>();

    private TabsAdapter pagerAdapter;
    private List<String> tabTitles;
    /**
     * Read from the "roomId" extra in initViews; it is null when the activity was started without
     * that extra.
     */
    private String roomId;

    /**
     * Kept as a field so onDestroy can unbind the same connection object that bindService
     * received.
     */
    private MusicServiceConnection serviceConnection;

    /**
     * The extra key "roomId" must match the key read back in initViews.
     */
    public static Intent createIntent(Context context,String roomId) {
        return new Intent(context, BackgroundMusicActivity.class)
                .putExtra("roomId",roomId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_module_bg_music_lay);
        // Must run before initViews, which uses the bound view fields straight away.
        ButterKnife.bind(this);
        // From here on musicServiceRefresh receives events on the main thread; onDestroy
        // unregisters to end this.
        EventBus.getDefault().register(this);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        tvHeadTitle.setText("背景音乐");
        roomId = getIntent().getStringExtra("roomId");
        // Any touch on the root layout goes to onTouch, which hides the volume slider again.
        rlBackgroundMusic.setOnTouchListener(this);
        //音乐标签
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.voice_music_tab));
        pagerAdapter = new TabsAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(tabTitles);

        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(1);
        musicFragmentOne = VoiceRoomMusicFragment.newInstance("1",roomId);
        musicFragmentTwo = VoiceRoomMusicFragment.newInstance("2",roomId);
        // Order sets the pages: the type "2" fragment is page 0 and the type "1" fragment is page
        // 1, which is why tab position 0 logs "click_music_buge".
        pagerAdapter.addFragments(musicFragmentTwo,musicFragmentOne);
        mViewPager.setAdapter(pagerAdapter);
        // The tab's custom view is created on first use, so both callbacks check for null before
        // looking up the text and underline views inside it.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView topTextView = tab.getCustomView().findViewById(android.R.id.text1);
                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                topTextView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                ll_xiahua.setVisibility(View.VISIBLE);
                ll_xiahua.setBackground(getDrawable(R.drawable.ll_conner3_50e2c2));

                if (tab.getPosition() == 0) {
                    EventTracker.onEvent(activity,"click_music_buge");
                } else {
                    EventTracker.onEvent(activity,"click_music_mine");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView topTextViewSelected = tab.getCustomView().findViewById(android.R.id.text1);
                topTextViewSelected.setTextColor(ContextCompat.getColor(activity, R.color.white));
                LinearLayout ll_xiahua1 = tab.getCustomView().findViewById(R.id.ll_xiahua);
                ll_xiahua1.setBackground(getDrawable(R.drawable.ll_conner3_50e2c2));
                // Text stays white in both states; the only visible difference between a selected
                // and an unselected tab is whether the ll_xiahua underline is shown.
                ll_xiahua1.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // The built-in indicator is hidden by a height of 0, because the custom ll_xiahua
        // underline takes its place.
        mTabLayout.setSelectedTabIndicatorHeight(0);

        // Set before the listener is attached, so this first value does not call
        // setBackgroundVolume; onServiceConnected later replaces it with MusicManager's volume.
        vsbMusicVolume.setProgress(VoiceModule.getBackgroundVolume());
        vsbMusicVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so a programmatic setProgress that changes the value,
                // such as the one in onServiceConnected, also writes through to VoiceModule.
                VoiceModule.setBackgroundVolume(progress);
                // Progress 0 shows the mute icon and any other value shows the normal icon, the
                // same rule refreshPlayerState applies.
                if (progress == 0) {
                    iv_music_volume.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_music_volume_mute));
                } else {
                    iv_music_volume.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_music_volume));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        setupPlaybackListeners();
        // 绑定音乐服务
        Intent playIntent = new Intent(this, MusicService.class);
        serviceConnection = new MusicServiceConnection();
        // Starting the service as well as binding it means it is not tied only to this binding, so
        // the unbindService in onDestroy alone does not end it.
        startService(playIntent);
        // BIND_AUTO_CREATE creates the service if needed; the result arrives later in
        // MusicServiceConnection.onServiceConnected.
        bindService(playIntent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    private void setupPlaybackListeners() {
    }

    //刷新播放器的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicServiceRefresh(PubEventBusBean refreshPage) {
        if (refreshPage != null) {
            // Only this one event string is handled; any other PubEventBusBean is ignored here.
            if (refreshPage.getParamStr().equals("voice_background_music_refresh")) {
                MusicBean song =MusicManager.getInstance().getNowPlayingSong();
                tvMusicTitle.setText(song.getMusicName());
                tvMusicArtist.setText(song.getSingerName());
                refreshPlayerState();
            }
        }
    }

    /**
     * One handler serves five views; it tells them apart by comparing the clicked view's id with R
     * ids.
     */
    @OnClick({R2.id.img_head_back,R2.id.iv_music_pre,R2.id.iv_music_play,R2.id.iv_music_next,R2.id.iv_music_volume})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_head_back) {
            finish();
        } else if (viewId == R.id.iv_music_play) {
            //播放音乐
            com.orhanobut.logger.Logger.d(getTag(),"点击播放"+MusicManager.getInstance().isPause());
            com.orhanobut.logger.Logger.d(getTag(),"点击播放"+MusicManager.getInstance().isPlaying());
            // Pause is tested before playing, so the button cycles: paused → resume, playing →
            // pause, neither → play. After that, refreshPlayerState swaps the icon to match.
            if (MusicManager.getInstance().isPause()) {
                MusicManager.getInstance().resume();
            } else if (MusicManager.getInstance().isPlaying()) {
                MusicManager.getInstance().pause();
            } else {
                MusicManager.getInstance().play();
            }
            refreshPlayerState();

        } else if (viewId == R.id.iv_music_pre) {
            // Previous and next do not call refreshPlayerState here; the title and buttons change
            // only when a refresh event or the service connection runs it.
            MusicManager.getInstance().preSong();

        } else if (viewId == R.id.iv_music_next) {
            MusicManager.getInstance().nextSong();

        } else if (viewId == R.id.iv_music_volume) {
            // Shows the slider on a dark rounded panel; onTouch on the root reverses both changes.
            rlMusicVolume.setBackgroundResource(R.drawable.ll_conner20_black);
            vsbMusicVolume.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Down, move and up all hide the slider, so any touch on the root closes it.
                // INVISIBLE keeps its layout space, so nothing shifts.
                rlMusicVolume.setBackgroundColor(Color.argb(0, 0, 0, 0));
                vsbMusicVolume.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        // Returning false leaves the touch unconsumed, so the views that handle it normally still
        // receive it.
        return false;
    }

    //刷新音乐播放器状态
    public void refreshPlayerState() {
        // The bottom bar and volume panel are only ever made visible here, once a song is paused
        // or playing; nothing in this class hides them again.
        if (MusicManager.getInstance().isPause() || MusicManager.getInstance().isPlaying()) {
            rlMusicBottomBar.setVisibility(View.VISIBLE);
            rlMusicVolume.setVisibility(View.VISIBLE);
        }
        // While playing, the button shows the pause icon; in any other state it shows the play
        // icon.
        if (MusicManager.getInstance().isPlaying()) {
            ivMusicPlay.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_music_pause));
        } else {
            ivMusicPlay.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_music_playing));
        }
        // Uses MusicManager's volume, not the slider's progress, to choose between the mute and
        // normal icons.
        if (MusicManager.getInstance().getMusicVolume() == 0){
            iv_music_volume.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_music_volume_mute));
        } else {
            iv_music_volume.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_music_volume));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the connection stored in initViews; unregistering from EventBus stops events
        // reaching this destroyed activity.
        unbindService(serviceConnection);
        EventBus.getDefault().unregister(this);
    }

    //Service连接
    private class MusicServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires MusicService's onBind to return a MusicBinder, or a
            // ClassCastException is thrown here.
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            // Runs first so that the state reads below happen after MusicManager holds the binder.
            MusicManager.getInstance().bindService(binder);
            refreshPlayerState();
            // Title and artist fill in here when a song is playing or paused.
            if (MusicManager.getInstance().isPlaying() || MusicManager.getInstance().isPause()) {
                MusicBean song = MusicManager.getInstance().getNowPlayingSong();
                tvMusicTitle.setText(song.getMusicName());
                tvMusicArtist.setText(song.getSingerName());
            }

            // Syncs the slider to MusicManager's volume; if this changes the progress, the
            // listener runs and writes the same value to VoiceModule.
            vsbMusicVolume.setProgress(MusicManager.getInstance().getMusicVolume());

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

}
