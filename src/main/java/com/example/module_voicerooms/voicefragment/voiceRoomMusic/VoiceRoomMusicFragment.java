/*
 * Shows one category of voice-room background music as a paged list with pull-to-refresh and
 * load-more, downloads songs on request and plays downloaded ones through MusicManager.
 * newInstance stores the music type and room id; onViewCreated reads them, builds the list and
 * asks the presenter for the first page. The presenter answers through the MusicView callbacks,
 * which replace or extend musicList, mark songs whose files already sit in FileUtils.MUSIC_DIR,
 * and advance the page counter lastId. Item clicks, download callbacks and EventBus refresh
 * messages all index into musicList by adapter position; this works because each successful load
 * hands that same list to the adapter.
 */
package com.example.module_voicerooms.voicefragment.voiceRoomMusic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.FileUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.BackgroundMusicResponse;
import com.example.module_commonlib.bean.response.MusicBean;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceactivity.BackgroundMusicActivity;
import com.example.module_voicerooms.voiceadapter.BackgroundMusicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MusicView for VoiceRoomMusicPresenter, and casts presenter to the contract interface
 * wherever it calls it.
 */
public class VoiceRoomMusicFragment extends BaseMvpFragment implements VoiceRoomMusicContract.MusicView {
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_music_amount)
    TextView tvMusicAmount;
    @BindView(R2.id.ll_music_amount)
    LinearLayout llMusicAmount;
    private BackgroundMusicAdapter musicAdapter;
    /**
     * Replaced on each first-page load and appended to on load-more. It starts empty, so callbacks
     * that arrive before any page see size 0 and are ignored by their bounds checks.
     */
    private List<MusicBean> musicList = new ArrayList<>();
    /**
     * Page number sent under "lostId": loadFirstPage resets it to 1, and each page that returns
     * rows bumps it. E.g. the first page is sent with 1 and leaves 2; the next load-more sends 2
     * and leaves 3; an empty page leaves it at 3, so a retry asks for 3 again.
     */
    private int lastId;
    private String musicType;
    private String roomId;
    /**
     * Taken from the first-page response and handed to the upload dialog; it is null until a first
     * page with results arrives.
     */
    private String uploadUrl;
    private View emptyView5;
    private TextView uploadButton;
    private View footerView;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * onViewCreated reads these back under the same two keys; a fragment made without them has a
     * null type and room id.
     */
    public static VoiceRoomMusicFragment newInstance(String musicType, String voiceRoomId) {
        VoiceRoomMusicFragment fragment = new VoiceRoomMusicFragment();
        Bundle args = new Bundle();
        args.putString("voice_room_music_type", musicType);
        args.putString("voice_room_music_room_id", voiceRoomId);
        fragment.setArguments(args);
        return fragment;
    }

    public VoiceRoomMusicPresenter newPresenter() {
        return new VoiceRoomMusicPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //通过LayoutInflater的inflate方法绑定布局
        View view = inflater.inflate(R.layout.voice_module_music_fragment_lay, container, false);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // on the same fragment instance when its view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            musicType = getArguments().getString("voice_room_music_type");
            roomId = getArguments().getString("voice_room_music_room_id");
        }
        initViews();
        // Requests page 1 at once; pull-to-refresh reuses the same call.
        loadFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicServiceRefresh(PubEventBusBean messageBean) {
        // Only this key triggers a redraw, which repaints every row without touching musicList.
        if (messageBean != null && messageBean.getParamStr().equals("voice_background_music_refresh")) {
            musicAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        CommonUtils.setVerticalLinearLayout(parentActivity, mRecyclerView);
        // The upload layout becomes the adapter's empty view, so its upload button shows only
        // while the list has no rows.
        emptyView5 = View.inflate(getContext(), R.layout.voice_module_upload_lay, null);
        footerView = View.inflate(getContext(), R.layout.voice_module_upload_item_lay, null);
        uploadButton = emptyView5.findViewById(R.id.tv_upload_music);
        uploadButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showMusicUploadDialog(activity, uploadUrl);
            }
        }));
        // The footer logs a tracking event before opening the same upload dialog as the empty-view
        // button.
        footerView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(getActivity(), "click_upload_music");
                DialogUtils.showMusicUploadDialog(activity, uploadUrl);
            }
        }));

        // The adapter starts with no data; showMusicList supplies the list later.
        musicAdapter = new BackgroundMusicAdapter(null, musicType);
        musicAdapter.setEmptyView(emptyView5);
        mRecyclerView.setAdapter(musicAdapter);
        // For type "2" an upload footer is attached but stays hidden until a first page with
        // results arrives.
        if ("2".equals(musicType)) {
            musicAdapter.addFooterView(footerView);
            footerView.setVisibility(View.GONE);
        }

        musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A song with no local file cannot be played, so a toast is shown and the click
                // ends here.
                if (! StringUtils.isNotNullOrEmpty(musicList.get(position).getMusicLocUrl())){
                    ToastUtils.showShortToast("请先下载音乐");
                    return;
                }
                // MusicManager gets the whole list and the clicked index. The host must be a
                // BackgroundMusicActivity, because the next line casts to it to refresh the player
                // state.
                MusicManager.getInstance().prepareAndPlay(position, musicList, musicType);
                ((BackgroundMusicActivity) getActivity()).refreshPlayerState();
            }
        });

        musicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the download icon starts a download. The music id is passed along so the
                // saved file can later be matched to this song by name.
                if (view.getId() == R.id.imv_music_download) {
                    ((VoiceRoomMusicContract.MusicPresenter) presenter).downloadMusic(position, musicList.get(position).getMusicUrl(), FileUtils.MUSIC_DIR, musicList.get(position).getMusicId());
                }
            }
        });

        refreshLayout.setPrimaryColorsId(new int[]{R.color.transparent});
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    /**
     * Always restarts at page 1, so a pull-to-refresh discards earlier paging.
     */
    private void loadFirstPage() {
        lastId = 1;
        HashMap<String, Object> nameValuePairs = new HashMap<>();
        nameValuePairs.put("lostId", lastId);
        nameValuePairs.put("type", musicType);
        nameValuePairs.put("roomId", roomId);
        ((VoiceRoomMusicContract.MusicPresenter) presenter).loadMusicList(nameValuePairs);
    }

    private void loadNextPage() {
        HashMap<String, Object> nameValuePairs = new HashMap<>();
        nameValuePairs.put("lostId", lastId);
        nameValuePairs.put("type", musicType);
        nameValuePairs.put("roomId", roomId);
        ((VoiceRoomMusicContract.MusicPresenter) presenter).loadMoreMusic(nameValuePairs);
    }

    @Override
    public void showMusicList(BackgroundMusicResponse musicResponse) {
        // A null result clears the adapter; a non-null result, even an empty one, replaces
        // musicList.
        if (musicResponse.getPage().getResult() != null) {
            tvMusicAmount.setText(String.format("共%s首歌", musicResponse.getCount()));
            lastId++;
            llMusicAmount.setVisibility(View.GONE);
            musicList = musicResponse.getPage().getResult();
            // markDownloadedMusic updates the beans in place and returns the same list.
            musicList = markDownloadedMusic(musicList);
            musicAdapter.setNewData(musicList);
            musicAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            // Clears the no-more-data flag that showMoreMusic may have set, so paging works again
            // after a refresh.
            refreshLayout.setNoMoreData(false);
            uploadUrl = musicResponse.getUploadUrl();
            if ("2".equals(musicType)) {
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            llMusicAmount.setVisibility(View.GONE);
            musicAdapter.setNewData(null);
            musicAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoadError(Throwable e) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showMoreMusic(BackgroundMusicResponse musicResponse) {
        // An empty or null page ends paging: finishLoadMoreWithNoMoreData blocks further load-more
        // until a refresh resets the flag.
        if (!ListUtils.isEmpty(musicResponse.getPage().getResult())) {
            lastId++;
            musicList.addAll(musicResponse.getPage().getResult());
            // Re-marks the whole list, not only the new rows, so each load-more rescans the folder
            // for every song.
            musicList = markDownloadedMusic(musicList);
            musicAdapter.setNewData(musicList);
            musicAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoadMoreError(Throwable e) {
        refreshLayout.finishLoadMore();
    }

    // Marks entries whose file already exists in the music folder as downloaded
    public List<MusicBean> markDownloadedMusic(List<MusicBean> musicList) {
        // The names and paths are paired by index, so getFileNames and getFilePaths must list the
        // folder's files in the same order.
        List<String> downloadList = FileUtils.getFileNames(FileUtils.MUSIC_DIR);
        List<String> downloadPathList = FileUtils.getFilePaths(FileUtils.MUSIC_DIR);
        for (int i = 0; i < musicList.size(); i++) {
            for (int k = 0; k < downloadList.size(); k++) {
                // A song counts as downloaded only when a file name equals its music id exactly;
                // e.g. id "42" matches a file named 42 but not 42.mp3. A match sets the local path
                // and state 1.
                if (musicList.get(i).getMusicId().equals(downloadList.get(k))) {
                    musicList.get(i).setMusicLocUrl(downloadPathList.get(k));
                    musicList.get(i).setDownloadState(1);
                }
            }
        }
        return musicList;
    }

    @Override
    public void onDownloadStart(int position) {
        // Download callbacks can arrive after a refresh has shrunk the list, so the position is
        // checked against the current size.
        if (musicList == null || musicAdapter == null) return;
        if (position < musicList.size()) {
            // State 2 is set when a download starts, 3 on each progress tick, and 1 on success or
            // when the file is found on disk.
            musicList.get(position).setDownloadState(2);
            musicAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDownloadProgress(Integer progress, int position) {
        if (musicList == null || position >= musicList.size()) return;
        musicList.get(position).setDownloadState(3);
    }

    @Override
    public void onDownloadError(Throwable error, int position) {
    }

    @Override
    public void onDownloadSuccess(String localPath, int position) {
        // The file-name check keeps a refresh that moved another song to this position during the
        // download from marking the wrong row.
        if (musicList != null && position < musicList.size()
                && new File(localPath).getName().equals(musicList.get(position).getMusicId())) {
            musicList.get(position).setDownloadState(1);
            musicList.get(position).setMusicLocUrl(localPath);
            musicAdapter.notifyItemChanged(position);
            // A finished download starts playing at once only when nothing else is playing.
            if (!MusicManager.getInstance().isPlaying()) {
                MusicManager.getInstance().prepareAndPlay(position, musicList, musicType);
                ((BackgroundMusicActivity) getActivity()).refreshPlayerState();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus subscriber that onCreateView registered.
        EventBus.getDefault().unregister(this);
    }
}
