/*
 * Shows a paged, pull-to-refresh feed of posts and handles each row's buttons: like, unlike,
 * delete own post, report another's post, chat, open the author's profile and join the author's
 * voice room. Each action builds a parameter map and passes it to a CommunityPresenter, and
 * results come back through the view-contract callbacks, which update dynamicList and the adapter.
 * pageNumber is shared by every feed request: a first-page result replaces the list and adapter, a
 * load-more result appends, and each non-empty result advances the page. Click handling stores the
 * clicked row and leaves some state behind (pendingRemovedPostId, pendingRoomJoin) that later
 * callbacks read.
 */
package com.example.module_main.cores.fragment.community;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_commonlib.bean.response.DynamicIndexResponse;
import com.example.module_commonlib.bean.response.DynamicResponse;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.DynamicAdapter;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.example.module_main.cores.login.LoginActivity;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.qcloud.uikit.common.utils.MTACountUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the community view contract so the presenter can call back into it, and acts as the
 * adapter's single child-click listener for every row button.
 */
public class DynamicFragment extends BaseMvpFragment implements BaseQuickAdapter.OnItemChildClickListener, CommunityContract.CommunityViewContract {


    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which nulls
     * the three bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    /**
     * Backing list of the adapter. Each first-page result replaces it, load-more appends to it and
     * onUnfollowed removes from it. Positions handed to click handlers index into it.
     */
    private List<DynamicIndexResponse.ResultBean> dynamicList = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;
    private DynamicResponse dynamicResponse = new DynamicResponse();
    /**
     * Next page to request. It starts at 1 and a pull refresh resets it to 1. It goes up by one
     * after every first-page result and every non-empty load-more result. For example, the initial
     * load asks for page 1 and leaves 2, and the first load-more asks for 2 and leaves 3.
     */
    private int pageNumber = 1;
    private static final int pageSize = 20;

    /**
     * Sent as postType with every feed request and with every like request.
     */
    private static final int postType = 2;
    /**
     * Like count of the clicked row, read before an unlike so the row can be set to one less than
     * it.
     */
    private long clickedLikeNum;
    /**
     * Set on every row child click and read only while that click is handled.
     */
    private int clickedPosition;
    /**
     * Id of the post that deletePost asked to remove; onUnfollowed searches the list for it to
     * find the row to drop.
     */
    private String pendingRemovedPostId;
    private String roomId;
    private List<String> blackIds;
    private String clickedUserId;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public CommunityPresenter buildPresenter() {
        return new CommunityPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Set by an in-room click and checked by showRoomInfo, which acts on a room lookup result only
     * when this is true.
     */
    private boolean pendingRoomJoin = false;

    /**
     * Listeners and the list layout are set up before the first request so the loading state and
     * layout manager exist when the result arrives.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
        loadCurrentPage();

    }


    int loadInProgress;

    /**
     * Wires the retry button, list layout and the refresh and load-more gestures, then shows the
     * loading state until the first result or error replaces it.
     */
    private void initListeners() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MTACountUtils.count(parentActivity,"click_abnormal_refresh");
                loadCurrentPage();
            }
        });
        multipleStatusView.showLoading();
        // Turning off change animations keeps notifyItemChanged after a like or unlike from
        // cross-fading the whole row.
        CommonUtils.setVerticalLinearLayout(getActivity(), rlList);
        ((SimpleItemAnimator) rlList.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                loadMoreDynamics();
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshDynamics();

            }
        });

    }

    /**
     * Requests whatever page pageNumber currently holds, without resetting it. It is used for the
     * first load and by the retry button, and goes through loadDynamicIndex, the same call a pull
     * refresh uses.
     */
    private void loadCurrentPage() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("postType", postType);
        hashMap.put("pageNumber", pageNumber);
        hashMap.put("pageSize", pageSize);
        ((CommunityPresenter) presenter).loadDynamicIndex(hashMap);
    }

    /**
     * Resets pageNumber to 1 before building the map, so a pull refresh always asks for the first
     * page however far the list was paged.
     */
    private void refreshDynamics() {
        pageNumber = 1;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("postType", postType);
        hashMap.put("pageNumber", pageNumber);
        hashMap.put("pageSize", pageSize);
        ((CommunityPresenter) presenter).loadDynamicIndex(hashMap);
    }

    /**
     * Asks for pageNumber without changing it. The page only advances in showMoreDynamics when
     * that page comes back non-empty, so a failed or empty load-more leaves the same page to ask
     * for next time.
     */
    private void loadMoreDynamics() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("postType", postType);
        hashMap.put("pageNumber", pageNumber);
        hashMap.put("pageSize", pageSize);
        ((CommunityPresenter) presenter).loadMoreDynamics(hashMap);
    }

    /**
     * Builds the like request with the post id, the post author's id and postType. It is called
     * only from the like animation's onFinished.
     */
    private void likePost(String postId,String targetUserId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        hashMap.put("postType", postType);
        hashMap.put("targetUserId", targetUserId);
        ((CommunityPresenter) presenter).submitComment(hashMap);

    }

    /**
     * Builds the unlike request, which carries only the post id.
     */
    private void cancelLike(String postId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        ((CommunityPresenter) presenter).followUser(hashMap);
    }


    /**
     * Builds the report request with the post id and the reason string picked in the report
     * dialog.
     */
    private void reportPost(String postId, String reportReason) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        hashMap.put("reportReason", reportReason);
        ((CommunityPresenter) presenter).unfollowUser(hashMap);

    }


    /**
     * Records the id before sending so onUnfollowed can find the row by id rather than by
     * position, even if rows shifted in the meantime.
     */
    private void deletePost(String postId) {
        pendingRemovedPostId = postId;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", postId);
        ((CommunityPresenter) presenter).removeBlacklistEntry(hashMap);

    }

    /**
     * Looks up the given user's room. showRoomInfo opens a room from a lookup result only if
     * pendingRoomJoin is set.
     */
    private void checkUserRoom(String userId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        hashMap.put("type", 2);
        ((CommunityPresenter) presenter).loadRoomInfo(hashMap);



    }

    /**
     * Handles a first-page result. It shows content, stops the refresh spinner and advances
     * pageNumber. It then builds a new adapter over the result list and re-attaches the click
     * listener, so rows from earlier pages are dropped. The empty view appears when the result has
     * no rows.
     */
    @Override
    public void showDynamicIndex(DynamicIndexResponse dynamicIndexResponse) {
        multipleStatusView.showContent();
        refreshLayout.finishRefresh();
        pageNumber++;
        dynamicList = dynamicIndexResponse.getResult();
        dynamicAdapter = new DynamicAdapter(dynamicList, parentActivity);

        dynamicAdapter.setOnItemChildClickListener(this);

        rlList.setAdapter(dynamicAdapter);
        dynamicAdapter.setEmptyView(new EmptyView(parentActivity, R.mipmap.empty_sj));
    }

    @Override
    public void showError(Throwable e) {
        // Both the refresh and the load-more spinners are stopped, whichever one was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only UnknownHostException changes the status view. Any other error leaves the status
        // view as it was.
        if (e instanceof UnknownHostException) {

            multipleStatusView.showNoNetwork();
        }
    }

    @Override
    public void showMoreDynamics(DynamicIndexResponse dynamicIndexResponse) {

        // A non-empty page is appended after the existing rows and only the new range is
        // announced. For example, with 20 rows and 20 new ones, items 20 to 39 are inserted and
        // pageNumber goes from 2 to 3.
        if (!ListUtils.isEmpty(dynamicIndexResponse.getResult())) {
            pageNumber++;
            int dynamicSize = dynamicList.size();
            dynamicList.addAll(dynamicSize, dynamicIndexResponse.getResult());
            dynamicAdapter.notifyItemRangeInserted(dynamicSize, dynamicIndexResponse.getResult().size());
            refreshLayout.finishLoadMore();
        } else {
            // An empty page marks the end of the feed: load-more is finished and switched to the
            // no-more-data state, and pageNumber stays where it was.
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showBlackList(List<BlackListResponse> t) {

    }

    @Override
    public void onFollowed() {
        ToastUtils.showShortToast("举报成功");

    }

    @Override
    public void onUnfollowed() {
        // Removes the row of the post the action was made on, found by its id.
        int removedPosition = -1;
        for (int i = 0; i < dynamicList.size(); i++) {
            if (pendingRemovedPostId != null && pendingRemovedPostId.equals(dynamicList.get(i).getId())) {
                removedPosition = i;
                break;
            }
        }
        // Nothing is removed when no row carries the id, for example after a refresh already
        // dropped that post.
        if (removedPosition < 0) {
            return;
        }
        dynamicList.remove(removedPosition);
        dynamicAdapter.notifyItemRemoved(removedPosition);
        // Rows after the removed one move up by one, so their range is rebound. For example,
        // removing row 3 of 10 rebinds rows 3 to 8 of the 9 left.
        dynamicAdapter.notifyItemRangeChanged(removedPosition, dynamicList.size() - removedPosition);
    }

    @Override
    public void onCommentSubmitted() {

    }

    @Override
    public void onBlacklistRemoved() {

    }

    @Override
    public void showRoomInfo(VoiceFindUserRoomBean voiceFindUserRoomBean) {
        // Only the value 1 counts as in the room; any other value takes the not-in-room branch.
        int isInTheRoom = voiceFindUserRoomBean.getIsInTheRoom(); ////1：在房间 ，0：不在房间
        boolean status = false;
        if (isInTheRoom == 1) {
            status = true;
        }
        if (pendingRoomJoin) {
            if (status) {
                roomId = voiceFindUserRoomBean.getRoomId();
                // The room screen is opened only when CommonUtils.checkRoomEntryForActivity
                // returns false for this room id. The map tags the entry source for the voice room
                // activity.
                if (!CommonUtils.checkRoomEntryForActivity(parentActivity, roomId)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("voiceRoomId", roomId);
                    params.put("voiceRoomIdtype", "personal_activity");
                    params.put("last_referrer", "个人主页");
                    ActToActManager.toActivity("/voice/VoiceRoomActivity", params);
                }
            } else {
                ToastUtils.showShortToast("TA已离开房间");
            }
        }
    }

    /**
     * 播放特效 控件 文件名  执行次数
     */
    private void playSvgaAnimation(final SVGAImageView svgaImageView, String fileName, final int i, final boolean isPlay) {
        svgaImageView.setVisibility(View.VISIBLE);
        // Parses fileName plus ".svga" asynchronously. With isPlay set it loops i times; otherwise
        // it shows frame 0 as a still. A parse error leaves the view visible but unchanged.
        com.opensource.svgaplayer.SVGAParser parser = new com.opensource.svgaplayer.SVGAParser(parentActivity);
        parser.parse(fileName + ".svga", new com.opensource.svgaplayer.SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
                com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
                svgaImageView.setImageDrawable(drawable);
                if (isPlay) {
                    svgaImageView.setLoops(i);
                    svgaImageView.startAnimation();
                } else {
                    svgaImageView.stepToFrame(0, false);

                }
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Dispatches on the clicked child's view id after storing the clicked position and author. In
     * each of the five branches, a stored "isyouke" value of "0" sends the user to
     * LoginActivity.clearAccount instead of performing the action.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        int id = view.getId();
        clickedPosition = position;
        clickedUserId = dynamicList.get(position).getUserId();
        if (id == R.id.ll_like) {  //点赞

            if ("0".equals(PreferenceUtil.getString("isyouke"))) {
                LoginActivity.clearAccount(parentActivity);
            } else {
                // The heart icon and the SVGA view of the clicked row, taken from the on-screen
                // item at that position.
                final ImageView imageView = (ImageView) dynamicAdapter.getViewByPosition(rlList, position, R.id.iv_like);
                final SVGAImageView svgaImage = (SVGAImageView) dynamicAdapter.getViewByPosition(rlList, position, R.id.svga_image);
                clickedLikeNum = dynamicList.get(position).getLikeNum();
                // isLike 0 means not liked yet: play the like animation and send the like. Any
                // other value is treated as liked and is undone.
                if (dynamicList.get(position).getIsLike() == 0) {
                    MTACountUtils.count(parentActivity,"click_moment_like");
                    svgaImage.setVisibility(View.GONE);
                    svgaImage.setVisibility(View.VISIBLE);
                    com.opensource.svgaplayer.SVGAParser parser = new com.opensource.svgaplayer.SVGAParser(parentActivity);
                    // The row and the request are both updated in onFinished below, so nothing
                    // changes until the single animation loop completes.
                    parser.parse("dianzan.svga", new com.opensource.svgaplayer.SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
                            com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
                            svgaImage.setImageDrawable(drawable);
                            svgaImage.setLoops(1);
                            svgaImage.startAnimation();
                        }

                        @Override
                        public void onError() {


                        }
                    });

                    svgaImage.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            svgaImage.setVisibility(View.VISIBLE);
                            // Uses the captured position, the same row the request below uses.
                            dynamicList.get(position).setIsLike(1);
                            dynamicList.get(position).setLikeNum(dynamicList.get(position).getLikeNum() + 1);
                            dynamicAdapter.notifyItemChanged(position);
                            // The like count is bumped and the row redrawn before the request goes
                            // out, so the new count shows while the request is in flight.
                            likePost(dynamicList.get(position).getId() ,dynamicList.get(position).getUserId() );//点赞


                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });

                } else {
                    // An unlike is applied at once. The heart gets a 200 ms pulse that scales both
                    // axes from 1 to 0.5 and back. The row is then set to not liked with the
                    // captured count minus one (for example 5 becomes 4), and the request is sent.
                    MTACountUtils.count(parentActivity,"click_moment_like_cancel");

                    /***实现动画***/
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.5f, 0.5f, 1f);
                    ObjectAnimator fadeIn1 = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.5f, 0.5f, 1f);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(fadeIn).with(fadeIn1);
                    set.start();
                    dynamicList.get(clickedPosition).setIsLike(0);
                    dynamicList.get(clickedPosition).setLikeNum(clickedLikeNum - 1);
                    dynamicAdapter.notifyItemChanged(clickedPosition);
                    cancelLike(dynamicList.get(position).getId());

                }


            }

        } else if (id == R.id.iv_repply) {
            if ("0".equals(PreferenceUtil.getString("isyouke"))) {
                LoginActivity.clearAccount(parentActivity);
            } else {
                MTACountUtils.count(parentActivity,"click_moment_more");
                // On the user's own post, the confirm dialog offers delete. On anyone else's post,
                // the report dialog opens instead.
                if (PreferenceUtil.getString("userId").equals(dynamicList.get(position).getUserId())) {
                    final Dialog dialog = DialogUtils.showConfirmDialog(getActivity());
                    dialog.findViewById(R.id.ll_confirm).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.tv_commonText).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.ll_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MTACountUtils.count(parentActivity,"click_moment_more_delete");
                            dialog.dismiss();
                            deletePost(dynamicList.get(position).getId());
                        }
                    }));
                } else {
                    // Each of the five report options dismisses the dialog and sends its own fixed
                    // reason string with the post id.
                    final Dialog dialog = DialogUtils.showReportDialog(parentActivity);
                    dialog.findViewById(R.id.tv_zhengzhi).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            reportPost(dynamicList.get(position).getId(), "政治");
                        }
                    }));
                    dialog.findViewById(R.id.tv_zapian).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            reportPost(dynamicList.get(position).getId(), "诈骗");
                        }
                    }));
                    dialog.findViewById(R.id.tv_seqing).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            reportPost(dynamicList.get(position).getId(), "色情");
                        }
                    }));
                    dialog.findViewById(R.id.tv_qinquan).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            reportPost(dynamicList.get(position).getId(), "侵权");
                        }
                    }));
                    dialog.findViewById(R.id.tv_guanggao).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            reportPost(dynamicList.get(position).getId(), "广告");
                        }
                    }));
                }
            }
        } else if (id == R.id.ll_message) {
            if ("0".equals(PreferenceUtil.getString("isyouke"))) {
                LoginActivity.clearAccount(parentActivity);
            } else {
                MTACountUtils.count(parentActivity,"click_moment_chat");
                // Chat opens only on other users' posts, and only when the author's id is not in
                // the blackIds list stored in preferences; otherwise a toast says chat is blocked.
                if (!dynamicList.get(clickedPosition).getUserId().equals(PreferenceUtil.getString("userId"))) {
                    blackIds = PreferenceUtil.getList("blackIds", String.class);
                    if (!QqUtils.containsItem(blackIds, dynamicList.get(clickedPosition).getUserId())) {
                        SingleChatActivity.start(parentActivity, dynamicList.get(clickedPosition).getUserId() + "", dynamicList.get(clickedPosition).getUserName(), false, "房间管理页面");
                    } else {
                        ToastUtils.showShortToast("已在黑名单中，无法进行聊天");
                    }
                }
            }
        } else if (id == R.id.iv_head) {
            if ("0".equals(PreferenceUtil.getString("isyouke"))) {
                //游客模式  登录
                LoginActivity.clearAccount(parentActivity);
            } else {
                MTACountUtils.count(parentActivity,"click_moment_head");
                // The author id is parsed as a long, so a non-numeric user id throws
                // NumberFormatException here.
                startActivity(PersonnalInfoActivity.newIntent(parentActivity, Long.parseLong(dynamicList.get(position).getUserId()), "房间管理页面"));

            }
        } else if (id == R.id.ll_inroom) {
            // Set before the guest check, so any later room lookup result is acted on.
            pendingRoomJoin = true;
            if ("0".equals(PreferenceUtil.getString("isyouke"))) {
                //游客模式  登录
                LoginActivity.clearAccount(parentActivity);
            } else {
                MTACountUtils.count(parentActivity,"click_moment_to_room");
                // A user whose isHost preference is true gets a toast and no room lookup is made.
                if (PreferenceUtil.getBoolean("isHost")) {
                    ToastUtils.showShortToast("你的专场正在开播中，不可进入别的房间噢");
                } else {
                    checkUserRoom(dynamicList.get(position).getUserId());
                }
            }


        }

    }

}
