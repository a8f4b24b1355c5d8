/*
 * Shows one user's posts in a paged list with pull-to-refresh and load-more, and handles the
 * actions on each row. The user id comes from the fragment arguments. loadFirstPage, refreshData
 * and loadMore send page requests through the presenter, which calls back showDynamicList to
 * replace the list or showMoreDynamicList to append to it. Child taps on a row open delete or
 * report dialogs, toggle likes locally before the request is sent, or play the post's voice clip.
 * Voice playback shares one MediaPlayer with isPlaying, playIcon and waveDrawable, and stopVoice
 * tears all of that down. The fragment registers on EventBus when its view is created, refreshes
 * when a publish event arrives, and unbinds, unregisters and stops playback in onDestroy.
 */
package com.example.module_main.cores.mine.personinfo;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.PresonDynamicBean;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.PresonDynamicAdapter;
import com.example.module_main.cores.fragment.community.SendDynamicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter comes from createPresenter and is cast to DynamicPresenterImpl before every
 * request, so createPresenter must keep returning that type or each request will fail with a
 * ClassCastException.
 */
public class PresonDynamicFragment extends BaseMvpFragment implements DynamicContract.DynamicView {

    private PresonDynamicAdapter adapter;

    /**
     * playVoice requests both permissions before every playback and goes on only when the callback
     * reports isReady; otherwise it shows a toast.
     */
    private final String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * True from the start of playback setup until stopVoice runs. While it is true, a voice tap on
     * any row stops the current clip instead of starting another one.
     */
    private boolean isPlaying;
    private MediaPlayer mediaPlayer;
    /**
     * Play/pause icon of the row that was started last. It is assigned before playVoice so the
     * permission callback can switch it to the pause image, and stopVoice switches it back.
     */
    private ImageView playIcon;
    /**
     * Background animation of the wave view, kept so stopVoice can rewind and stop it. Only the
     * animation started last is held here.
     */
    private AnimationDrawable waveDrawable;

    private static final String ARG_INPUT_UID = "inputUid";
    private long userId;

    int selectedIndex;
    private static final int PAGE_SIZE = 20;
    /**
     * The next 1-based page to request. It advances only after a response that contains rows: the
     * first load asks for page 1 and moves to 2, the next load-more asks for page 2, and so on.
     * refreshData sets it back to 1.
     */
    private int pageNumber = 1;
    private Unbinder unbinder;
    @BindView(R.id.preson_recycler)
    RecyclerView presonRecycler;

    /**
     * setNewData hands this list to BaseQuickAdapter as its data. The row edits, removals and
     * notify calls below therefore act on the same rows the adapter shows, as long as this field
     * and the adapter keep the same list.
     */
    private List<PresonDynamicBean.ResultBean> dynamics = new ArrayList<>();
    /**
     * Set on every child click.
     */
    private int clickedPosition; // 记录当前位置,方便刷新item
    /**
     * Row index of the post whose delete was confirmed; onDynamicDeleted removes this row.
     */
    private int deletePosition;
    private int likeNumBeforeClick; // 点击前的点赞数

    @Override
    public MvpPresenter createPresenter() {
        // Delegates to buildPresenter, so the casts to DynamicPresenterImpl in the request methods
        // hold.
        return buildPresenter();
    }

    /**
     * The uid is stored under ARG_INPUT_UID and read back in initRecycler. A fragment created
     * without arguments keeps userId at 0.
     */
    public static PresonDynamicFragment newInstance(long uid) {
        Bundle args = new Bundle();
        PresonDynamicFragment fragment = new PresonDynamicFragment();
        args.putLong(ARG_INPUT_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_preson_dynamic_lay, container, false);
        // Binding must happen here, before onViewCreated uses refreshLayout and presonRecycler.
        unbinder = ButterKnife.bind(this, view);
        // Greenrobot EventBus throws if the same subscriber registers twice, so this check covers
        // a view that is created again while the same fragment instance is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecycler must run first because it reads userId from the arguments, and the first
        // page request sends that value.
        initRecycler();
        loadFirstPage();
    }

    private void initRecycler() {
        if (null != getArguments()) {
            userId = getArguments().getLong(ARG_INPUT_UID);
        }

        CommonUtils.setVerticalLinearLayout(getContext(), presonRecycler);
        ((SimpleItemAnimator) presonRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts with no data. The first response fills it through setNewData.
        adapter = new PresonDynamicAdapter(null, getActivity());
        adapter.setOnItemClickListener(createItemClickListener());
        adapter.setOnItemChildClickListener(createItemChildClickListener());
        // The adapter shows this view whenever its data is empty. On the user's own profile, the
        // empty case switches to selfEmptyll instead.
        adapter.setEmptyView(new EmptyView(getContext(), R.mipmap.preson_dynamic_empty));
        presonRecycler.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Sends the current pageNumber without resetting it. On the first view creation it is still 1.
     */
    private void loadFirstPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", PAGE_SIZE);
        ((DynamicPresenterImpl) presenter).loadDynamicList(map);
    }

    /**
     * Starts again from page 1. The result goes through showDynamicList, which replaces the whole
     * list rather than appending to it.
     */
    private void refreshData() {
        pageNumber = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", PAGE_SIZE);
        ((DynamicPresenterImpl) presenter).loadDynamicList(map);
    }

    /**
     * Sends pageNumber unchanged. showMoreDynamicList advances it only when rows come back, so an
     * empty or failed page is not skipped over.
     */
    private void loadMore() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", PAGE_SIZE);
        ((DynamicPresenterImpl) presenter).loadMoreDynamicList(map);
    }


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * By the time this runs the caller has already updated the row locally. Only the post id, its
     * type and the author's id are sent.
     */
    private void likePost(String id, String targetUserId, int postType) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", id);
        map.put("postType", postType);
        map.put("targetUserId", targetUserId);
        ((DynamicPresenterImpl) presenter).likeDynamic(map);
    }

    /**
     * Only the post id is sent to undo a like.
     */
    private void cancelLike(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", id);
        ((DynamicPresenterImpl) presenter).cancelLikeDynamic(map);
    }

    // 举报，删除
    private void reportPost(String reportId, String reportReason) {
        // The reason is one of the fixed strings passed from showReportDialog.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", reportId);
        map.put("reportReason", reportReason);
        ((DynamicPresenterImpl) presenter).reportDynamic(map);
    }

    /**
     * The row is not removed here. onDynamicDeleted removes it using deletePosition, which the
     * caller sets before this request.
     */
    private void deletePost(String deleteId) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", deleteId);
        ((DynamicPresenterImpl) presenter).deleteDynamic(map);
    }


    public DynamicPresenterImpl buildPresenter() {
        return new DynamicPresenterImpl(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Paired with the register call in onCreateView. stopVoice then releases the player and
        // restores the play icon.
        EventBus.getDefault().unregister(this);
        stopVoice(false);
    }

    @BindView(R.id.self_empty_ll)
    LinearLayout selfEmptyll;

    @Override
    public void showDynamicList(PresonDynamicBean info) {
        // A null response leaves the list and the page number untouched.
        if (info == null) return;
        if (!ListUtils.isEmpty(info.getResult())) {
            refreshLayout.setVisibility(View.VISIBLE);
            selfEmptyll.setVisibility(View.GONE);
            // markItemTypes returns a new list, so dynamics becomes a mutable list that loadMore
            // and delete can change later. For example, 20 rows on the first load set pageNumber
            // from 1 to 2.
            dynamics = markItemTypes(info.getResult());
            refreshLayout.finishRefresh();
            pageNumber++;
            adapter.setNewData(dynamics);

        } else {
            refreshLayout.finishRefresh();
            dynamics = new ArrayList<>();
            adapter.setNewData(dynamics);
            // 自己列表为空时不显示发帖布局
            if (PreferenceUtil.getString("userId").equals(String.valueOf(userId))) {
                refreshLayout.setVisibility(View.GONE);
                selfEmptyll.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void showMoreDynamicList(PresonDynamicBean info) {
        // On a response with rows, appends them at the end. For example, with 20 rows shown and 5
        // arriving, startPosition is 20 and rows 20 to 24 are reported as inserted. An empty page
        // sets the footer to no more data.
        if (!ListUtils.isEmpty(info.getResult())) {
            pageNumber++;
            int startPosition = dynamics.size();
            // Inserting at size() is the same as appending. Notifying only the inserted range
            // keeps the rows already shown from being rebound.
            dynamics.addAll(startPosition, markItemTypes(info.getResult()));
            adapter.notifyItemRangeInserted(startPosition, dynamics.size() - startPosition);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDynamicReported() {
        ToastUtils.showShortToast("举报成功");
    }

    @Override
    public void onDynamicLiked() {
    }

    @Override
    public void onDynamicLikeCanceled() {

    }

    @Override
    public void onDynamicDeleted() {
        // deletePosition was captured when the confirm button was tapped. If rows move before the
        // delete response arrives, this index may point to a different post.
        dynamics.remove(deletePosition);
        adapter.notifyItemRemoved(deletePosition);
        // Rebinds every row after the removed one so position-based click handling sees the new
        // indexes. For example, with 5 rows and index 1 deleted, 4 remain and the range (1, 3) is
        // refreshed.
        adapter.notifyItemRangeChanged(deletePosition, dynamics.size() - deletePosition);
        // When the last row is deleted on the user's own profile, the view switches to the publish
        // prompt, the same as an empty first load.
        if (dynamics.size() <= 0) {
            // 自己列表为空时不显示发帖布局
            if (PreferenceUtil.getString("userId").equals(String.valueOf(userId))) {
                refreshLayout.setVisibility(View.GONE);
                selfEmptyll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets each row's item type to its post type so the adapter can choose the layout for each
     * row. The bean objects are reused; only the list around them is new.
     */
    private List<PresonDynamicBean.ResultBean> markItemTypes(List<PresonDynamicBean.ResultBean> list) {
        List<PresonDynamicBean.ResultBean> pointSet = new ArrayList<>();
        for (PresonDynamicBean.ResultBean point : list) {
            point.setItemType(point.getPostType());
            pointSet.add(point);
        }
        return pointSet;
    }

    private BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        };
    }

    /**
     * Handles the more button, the like button and the voice area of each row; other child ids are
     * ignored.
     */
    private BaseQuickAdapter.OnItemChildClickListener createItemChildClickListener() {
        return new BaseQuickAdapter.OnItemChildClickListener() {

            int position;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                // Both values are recorded on every child tap, before the branch, so the like
                // branch works from the count as it was before this tap.
                clickedPosition = position;
                likeNumBeforeClick = dynamics.get(position).getLikeNum(); // 记录原始点赞数

                if (id == R.id.dynamic_repply_iv) { // 举报、删除
                    EventTracker.onEvent(parentActivity, "click_personal_page_moment_more");//（个人中心页）

                    // A post whose stored "userId" matches the post's author gets the delete
                    // dialog; any other post gets the report dialog.
                    if (PreferenceUtil.getString("userId").equals(dynamics.get(position).getUserId())) {
                        EventTracker.onEvent(parentActivity, "click_personal_page_moment_more_delete");//个人中心-动态点击删除
                        final Dialog dialog = DialogUtils.showDynamicMoreDialog(getActivity());
                        // The shared dialog keeps its confirm row and text hidden until they are
                        // shown here for the delete case.
                        dialog.findViewById(R.id.ll_confirm).setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.tv_commonText).setVisibility(View.VISIBLE);

                        dialog.findViewById(R.id.ll_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Must be set before deletePost, because onDynamicDeleted reads it
                                // when the response comes back.
                                deletePosition = position;
                                deletePost(dynamics.get(position).getId());
                            }
                        }));

                    } else {
                        EventTracker.onEvent(parentActivity, "click_personal_page_moment_more_report");//点击举报
                        showReportDialog(position);
                    }

                } else if (id == R.id.dynamic_start_iv) {
                    // Shrinks the like icon to half size on both axes and back over 200 ms as tap
                    // feedback. The view is looked up by position, so this only works for a row
                    // that is on screen.
                    ImageView zan = (ImageView) adapter.getViewByPosition(presonRecycler, position,
                            R.id.dynamic_start_iv);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(zan, "scaleY",
                            new float[]{1F, 0.5F, 0.5F, 1F});
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(zan, "scaleX",
                            new float[]{1F, 0.5F, 0.5F, 1F});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(200);
                    animatorSet.play(animatorY).with(animatorX);
                    animatorSet.start();

                    // The row is updated before the request is sent. onDynamicLiked does nothing,
                    // so the row keeps this local value.
                    if (dynamics.get(position).getIsLike() == 1) { // 已经点赞
                        EventTracker.onEvent(parentActivity, "click_personal_page_moment_like_cancel");//（个人中心-）点赞-取消
                        dynamics.get(clickedPosition).setIsLike(0);
                        dynamics.get(clickedPosition).setLikeNum(likeNumBeforeClick - 1);
                        PresonDynamicFragment.this.adapter.notifyItemChanged(clickedPosition);
                        cancelLike(dynamics.get(position).getId());
                    } else {
                        EventTracker.onEvent(parentActivity, "click_personal_page_moment_like");//（个人中心）点赞
                        dynamics.get(clickedPosition).setIsLike(1);
                        dynamics.get(clickedPosition).setLikeNum(likeNumBeforeClick + 1);
                        PresonDynamicFragment.this.adapter.notifyItemChanged(clickedPosition);
                        likePost(dynamics.get(position).getId(), dynamics.get(position).getUserId(), dynamics.get(position).getPostType());
                    }

                } else if (id == R.id.dynamic_voice_rl) {
                    EventTracker.onEvent(parentActivity, "click_personal_page_moment_voice_play");//（个人中心）播放语音
                    final String voiceUrl = dynamics.get(position).getVoiceUrl();
                    ImageView wave = (ImageView) PresonDynamicFragment.this.adapter.getViewByPosition(presonRecycler, position, R.id.dynamic_voice_wave);
                    // When utilcode's StringUtils.isEmpty(voiceUrl) is false the tap toggles playback; otherwise a toast is
                    // shown.
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(voiceUrl)) {
                        // There is only one player for the whole list, so tapping a second row
                        // while a clip plays stops the clip instead of switching to the new one.
                        if (isPlaying) {
                            stopVoice(false);
                        } else {
                            // playIcon must be set before playVoice, because the permission
                            // callback changes its image without a null check.
                            playIcon = (ImageView) PresonDynamicFragment.this.adapter.getViewByPosition(presonRecycler, position, R.id.dynamic_voice_play_iv);
                            playVoice(voiceUrl, wave);
                        }
                    } else {
                        ToastUtils.showShortToast("暂无语音");
                    }

                }
            }
        };
    }

    /**
     * Each of the five labels dismisses the dialog and reports the post at the position captured
     * when the dialog opened, sending that label's fixed reason string.
     */
    private void showReportDialog(final int position) {
        final Dialog dialog = DialogUtils.showReportDialog(parentActivity);

        dialog.findViewById(R.id.tv_zhengzhi).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送举报请求
                dialog.dismiss();
                reportPost(dynamics.get(position).getId(), "政治");
            }
        }));

        dialog.findViewById(R.id.tv_zapian).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送举报请求
                dialog.dismiss();
                reportPost(dynamics.get(position).getId(), "诈骗");
            }
        }));

        dialog.findViewById(R.id.tv_seqing).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送举报请求
                dialog.dismiss();
                reportPost(dynamics.get(position).getId(), "色情");
            }
        }));

        dialog.findViewById(R.id.tv_qinquan).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送举报请求
                dialog.dismiss();
                reportPost(dynamics.get(position).getId(), "侵权");
            }
        }));

        dialog.findViewById(R.id.tv_guanggao).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送举报请求
                dialog.dismiss();
                reportPost(dynamics.get(position).getId(), "广告");
            }
        }));
    }

    /**
     * After permission is granted, pauses VoiceModule's channel, marks playback as running, shows
     * the pause icon and prepares the stream asynchronously. Sound and the wave animation start
     * only in onPrepared. Both completion and error end in stopVoice, which resumes the channel.
     */
    private void playVoice(final String voiceUrl, final ImageView iconWave) {
        PermissionUtils.requestPermissions(parentActivity, permissions, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean isReady) {
                if (isReady) {
                    try {
                        VoiceModule.pauseChannel();
                        isPlaying = true;
                        playIcon.setImageResource(R.mipmap.chat_cusvoi_recoed_pause);
                        mediaPlayer = new MediaPlayer();
                        // The caller has already rejected an empty URL, so this check is normally
                        // true here.
                        if (StringUtils.isNotNullOrEmpty(voiceUrl)) {
                            mediaPlayer.setDataSource(voiceUrl);
                        }
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                stopVoice(true);
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                // Returning true marks the error as handled, so MediaPlayer does
                                // not also call the completion listener.
                                stopVoice(false);
                                return true;
                            }
                        });
                        mediaPlayer.setVolume(1, 1);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                // 动画
                                startWaveAnimation(iconWave);
                            }
                        });
                        // prepareAsync returns at once. If setDataSource throws an IOException,
                        // the catch calls stopVoice, which resets the icon, the flag and the
                        // half-built player.
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        stopVoice(false);
                    }
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.permission_for_all));
                }
            }
        });
    }


    /**
     * Resets the icon and the flag and resumes VoiceModule's channel even when no player exists,
     * so calling it from onDestroy or release with nothing playing is harmless.
     */
    private void stopVoice(boolean finish) {
        if (null != playIcon){
            playIcon.setImageResource(R.mipmap.chat_cusvoi_recoed_play);

        }
        VoiceModule.resumeChannel();
        isPlaying = false;
        if (mediaPlayer != null) {
            // The listeners are cleared before stop, reset and release so that these calls cannot
            // trigger stopVoice again from a completion or error callback.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop throws IllegalStateException when the player is not in a playable state,
                // for example when stopped while still preparing. The exception is caught so that
                // reset and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (null != waveDrawable) {
            // Rewinds to the first frame so the wave looks idle after it stops.
            waveDrawable.selectDrawable(0);
            waveDrawable.stop();
        }

    }


    /**
     * Sets the animation as the view's background and loops it. The drawable is kept in
     * waveDrawable so stopVoice can stop it later.
     */
    private void startWaveAnimation(ImageView waveIcon) {
        waveIcon.clearAnimation();
        waveIcon.setBackgroundResource(R.drawable.dynamic_recoed_wave_anima);
        waveDrawable = (AnimationDrawable) waveIcon.getBackground();
        waveDrawable.setOneShot(false);// 设置成循环播放
        waveDrawable.start();
    }


    /**
     * Opens the publish screen. A later PubEventBusBean carrying "preson_release_dynamic" makes
     * this list refresh.
     */
    @OnClick({R.id.issue_dynamic_ll})
    public void onClickView(View view) {
        if (view.getId() == R.id.issue_dynamic_ll) {
            EventTracker.onEvent(parentActivity, "click_personal_page_publish");//（个人中心）发布


            Intent intent = SendDynamicActivity.getStartIntent(getActivity());
            startActivity(intent);
        }
    }


    /**
     * Gives the host a way to stop playback, for example when this page is hidden, without
     * destroying the fragment.
     */
    public void release() {
        stopVoice(false);
    }


    // 收到发布动态的事件后刷新列表
    @Subscribe
    public void vcUnReadCountEvent(PubEventBusBean eventBusBean) {
        // Only the exact param string triggers a refresh. With EventBus's default posting thread
        // mode, refreshData runs on the thread that posted the event.
        if (eventBusBean != null && eventBusBean.getParamStr().equals("preson_release_dynamic")) {
            refreshData();
        }

    }

}
