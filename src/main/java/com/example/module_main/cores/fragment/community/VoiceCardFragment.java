/*
 * Shows voice posts as a swipeable deck of cards. Pages of posts come from the presenter, are
 * copied into cardItems, and are drawn by a CardSlidePanel whose adapter binds each card view
 * through CardViewHolder. Showing a card can autoplay its voice through one shared MediaPlayer.
 * Swiping a card away, or pressing the like and unlike buttons, sends a like or dislike request,
 * and swiping away the last loaded card asks for the next page. Playback state is shared across
 * all cards: isPlaying, currentVoiceUrl and the player are replaced by playVoice and released by
 * stopVoice. Autoplay depends on visibility flags set by setPlayable and setUserVisibleHint, and
 * guests (isyouke "0") are sent to login instead.
 */
package com.example.module_main.cores.fragment.community;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.bean.CardDataItem;
import com.example.module_commonlib.bean.VoiceCardGamesBean;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.response.DynamicIndexResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.CustomSlideCardView.CardAdapter;
import com.example.module_commonlib.widget.CustomSlideCardView.CardSlidePanel;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.activity.commidity.CommidityInfoNewAct;
import com.example.module_main.cores.adapter.VoiceCardGamesAdapter;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.example.module_main.cores.login.LoginActivity;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.uikit.common.utils.MTACountUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceCardFragment extends BaseMvpFragment<DynamicIndexPresenter> implements DynamicIndexContract.DynamicIndexViewContract {

    /**
     * ButterKnife binds these views in onCreateView and sets them back to null in onDestroyView,
     * so resetCurrentCard checks slidePanel for null before using it.
     */
    @BindView(R2.id.slide_panel)
    CardSlidePanel slidePanel;

    @BindView(R2.id.iv_unlike)
    ImageView ivUnlike;

    @BindView(R2.id.iv_like)
    ImageView ivLike;
    @BindView(R2.id.ll_item)
    LinearLayout ll_item;
    @BindView(R2.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    private Unbinder unbinder;
    /**
     * Full-screen like animation shown inside ll_like. Its SVGA callback in initViews hides
     * ll_like when the animation finishes and, for a like started by the button, then swipes the
     * card away.
     */
    @BindView(R2.id.svga_image_like)
    SVGAImageView svga_image_like;

    @BindView(R2.id.ll_like)
    LinearLayout ll_like;

    /**
     * Next page to request. loadFirstPage sets it to 1 and each successful response adds one, so
     * after page 1 arrives loadNextPage asks for page 2, then 3, and so on.
     */
    private int pageNumber = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * Sent as postType in every page request and in likeCard.
     */
    private static final int POST_TYPE_VOICE = 1;

    /**
     * Cards backing the adapter. Responses are only appended to it, so an index reported by the
     * slide panel can be used directly here.
     */
    private List<CardDataItem> cardItems = new ArrayList<>();
    int cardIndex;
    private MediaPlayer mediaPlayer;
    /**
     * True from the moment playVoice starts a player until stopVoice runs. It is shared by all
     * cards, so every card's play button toggles against this one flag.
     */
    private boolean isPlaying;
    private CardAdapter cardAdapter;
    private CardSlidePanel.CardSwitchListener cardSwitchListener;
    /**
     * Set only by setPlayable. onShow starts nothing while it is false, and setUserVisibleHint
     * acts only while it is true.
     */
    private boolean isVisibleToUser;
    /**
     * Cleared when setUserVisibleHint hides the fragment and set again when it becomes visible.
     * setPlayable resets the current card unless both this flag and its argument are true.
     */
    private boolean canAutoPlay =true;
    /**
     * Voice URL of the card most recently passed to onShow. The completion listener replays it,
     * and the delayed start in onShow compares against it.
     */
    private String currentVoiceUrl;


    @Override
    public DynamicIndexPresenter createPresenter() {
        return new DynamicIndexPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_card, container, false);
        // The unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, because initViews uses the bound views and requests the first page.
        initViews();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            if (canAutoPlay) {

            }
        }

        Log.e("onResume", "onResume");

    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
        // Stops audio and freezes the top card's animation whenever the fragment leaves the
        // foreground.
        resetCurrentCard();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when setPlayable has already marked the fragment visible. A true hint
        // re-enables autoplay; a false one stops the current card and disables autoplay. This
        // method does not update the field itself.
        if (this.isVisibleToUser) {
            if (isVisibleToUser && this.isVisibleToUser) {
                canAutoPlay =true;
            } else {
                resetCurrentCard();
                canAutoPlay = false;
            }
        }
    }
    /**
     * Tells the fragment whether it is on screen. Unless it becomes visible while autoplay is
     * allowed, the current card is reset. The flag is stored afterwards, so onShow and
     * setUserVisibleHint see the new value.
     */
    public void setPlayable(boolean isVisibleToUser) {
        if (isVisibleToUser && canAutoPlay) {
        } else {
            resetCurrentCard();
    }

        this.isVisibleToUser = isVisibleToUser;
}


    /**
     * Restarts paging at page 1 and asks the presenter for the first page. showDynamicIndex
     * appends what it receives to cardItems without clearing them first.
     */
    private void loadFirstPage() {
        pageNumber = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("postType", POST_TYPE_VOICE);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", PAGE_SIZE);
        presenter.loadDynamicIndex(map);
    }

    /**
     * 动态列表-加载更多
     */
    private void loadNextPage() {
        // Uses the current pageNumber, which showDynamicIndex and showMoreDynamics have already
        // advanced, so no increment is needed here.
        Map<String, Object> map = new HashMap<>();
        map.put("postType", POST_TYPE_VOICE);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", PAGE_SIZE);
        presenter.loadMoreDynamics(map);
    }

    /**
     * 举报
     */
    private void reportPost(String id, String type) {
        // Sends the post id and the reason label chosen in showReportDialog through the
        // presenter's unfollowUser call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("postId", id);
        map.put("reportReason", type);
        presenter.unfollowUser(map);
    }

    /**
     * Calls the presenter's loadRoomInfo with the user id and type 2. The bottom layout click uses
     * this to look up the room of a card's owner, and showRoomInfo acts on the reply only while
     * waitingForRoomJoin is set.
     */
    private void blockUser(String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", 2);
        presenter.loadRoomInfo(map);
    }

    private String selectedUserId;
    private List<String> blackList;
    private String roomId;
    /**
     * Set by the enter-room click on a card. showRoomInfo ignores room replies while this is
     * false.
     */
    private boolean waitingForRoomJoin = false; // 标志位，表示是否在等待进房间
    /**
     * Set when onShow or onCardVanish sends a guest to login. The next of those callbacks then
     * skips both the login and its own action, and clears the flag.
     */
    private boolean loginPending = false;
    /**
     * True while a like started by ivLike is animating. During that time onCardVanish does not
     * start the animation again, and the SVGA finish callback swipes the card and clears the flag.
     */
    private boolean isLikeTriggered = false;
    /**
     * Set by showMoreDynamics so the next card with a voice starts after a 2 second delay instead
     * of at once. The delayed runnable clears it.
     */
    private boolean postDelayPending = false;

    /**
     * 点赞
     */
    private void likeCard(String cardId, String targetUserId) {
        // Sends the like with the post id, the post type and the card owner's id as targetUserId,
        // through the presenter's submitComment call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("postId", cardId);
        map.put("postType", POST_TYPE_VOICE);
        map.put("targetUserId", targetUserId);
        presenter.submitComment(map);
    }

    /**
     * 不喜欢
     */
    private void dislikeCard(String cardId) {
        // Sends only the post id, through the presenter's loadRoomMembers call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("postId", cardId);
        presenter.loadRoomMembers(map);
    }


    /**
     * Wires the adapter, the swipe listener, the like animation and both buttons, then requests
     * page 1. It must run after ButterKnife binding, because every listener here targets bound
     * views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button on the error view counts the click and reloads from page 1.
                MTACountUtils.count(parentActivity, "click_abnormal_refresh");
                loadFirstPage();
            }
        });
        cardAdapter = new CardAdapter() {
            @Override
            public int getLayoutId() {
                return R.layout.card_item;
            }

            @Override
            public int getCount() {
                // The deck size is all of cardItems, which still includes cards already swiped
                // away.
                return cardItems.size();
            }

            @Override
            public void bindView(View view, final int position) {
                CardViewHolder cardViewHolder;
                Object tag = view.getTag();

                // Holders are cached in the view tag, so a view the panel reuses skips the
                // findViewById lookups and only rebinds data.
                if (tag != null) {
                    cardViewHolder = (CardViewHolder) tag;

                } else {
                    cardViewHolder = new CardViewHolder(view);
                    view.setTag(cardViewHolder);
                }

                cardViewHolder.bindData(cardItems.get(position));

            }

            @Override
            public Object getItem(int index) {
                return cardItems.get(index);
            }

            @Override
            public Rect obtainDraggableArea(View view) {
                // The drag area is the card's bounds shrunk by the paddings of the content view
                // and of the top and bottom layouts. Example: a view from left 0 to right 1000,
                // with content padding 20 and top-layout padding 10 on each side, gives left 30
                // and right 970. The bottom edge uses the bottom layout's padding instead of the
                // top layout's.
                View itemView = view.findViewById(R.id.card_item_content);
                View topView = view.findViewById(R.id.card_top_layout);
                View bottomView = view.findViewById(R.id.card_bottom_layout);
                int itemL = view.getLeft() + itemView.getPaddingLeft() + topView.getPaddingLeft();
                int itemR = view.getRight() - itemView.getPaddingRight() - topView.getPaddingRight();
                int itemT = view.getTop() + itemView.getPaddingTop() + topView.getPaddingTop();
                int itemB = view.getBottom() - itemView.getPaddingBottom() - bottomView.getPaddingBottom();
                return new Rect(itemL, itemT, itemR, itemB);

            }
        };

        slidePanel.setAdapter(cardAdapter);
        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(int index) {


                // A card plays only if it exists, has a voice URL, and the fragment is marked
                // visible. currentVoiceUrl is recorded even when the fragment is not visible, so a
                // later replay or delayed start uses this card.
                if (CollectionUtils.isNotEmpty(cardItems)) {
                    if (cardItems.size() > index) {
                        if (StringUtils.isNotNullOrEmpty(cardItems.get(index).voiceUrl)) {
                            if (isVisibleToUser) {
                                // A guest (isyouke "0") is sent to login once. loginPending then
                                // makes the following callback skip playback and clear the flag.
                                if ("0".equals(PreferenceUtil.getString("isyouke")) && !loginPending) {
                                    loginPending = true;
                                    LoginActivity.clearAccount(getContext());
                                } else {
                                    if (cardItems.size() == index) {
                                        return;
                                    }
                                    if (!loginPending) {
                                        if (postDelayPending) {
                                            // Cards appended by load-more start playing only after
                                            // 2 seconds, and only if the screen is still in front
                                            // and no other card with a voice was shown meanwhile.
                                            // The item is looked up again when the delay ends.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (isResumed() && cardItems.get(index).voiceUrl.equals(currentVoiceUrl)) {
                                                        startVoicePlay(cardItems.get(index).voiceUrl);
                                                    }

                                                    postDelayPending = false;

                                                }
                                            }, 2000);

                                        } else {
                                            // Normal case: start at once. startVoicePlay does
                                            // nothing if audio is already playing.
                                            startVoicePlay(cardItems.get(index).voiceUrl);
                                        }
                                    }

                                    // Cleared on every visible pass, so playback is skipped only
                                    // for the one callback that follows a login prompt.
                                    loginPending = false;
                                }
                            }

                            //保存当前条目的使用，在播放结束后重新播放
                            currentVoiceUrl = cardItems.get(index).voiceUrl;
                        }

                    }

                }
            }


            @Override
            public void onCardVanish(int index, int type) {
                // Same guest check as in onShow: no like or dislike is sent while login is being
                // requested.
                if ("0".equals(PreferenceUtil.getString("isyouke")) && !loginPending) {

                    loginPending = true;
                    LoginActivity.clearAccount(getContext());

                } else {
                    if (!loginPending) {
                        // Stops the outgoing card's audio before the vote is sent.
                        resetCurrentCard();
                        // Type 1 is handled as a like and any other type as a dislike. ivLike
                        // passes 1 to vanishOnBtnClick and ivUnlike passes 0.
                        if (type == 1) {
                            MTACountUtils.count(parentActivity, "click_miyin_dislike");
                            //喜欢
                            if (!isLikeTriggered) {
                                ll_like.setVisibility(View.VISIBLE);
                                playSvgaAnimation(svga_image_like, "dianzan", 1, true);
                            }
                            // The post id and owner id are read from cardItems at the index of the
                            // card that vanished.
                            likeCard(cardItems.get(index).getId(),cardItems.get(index).getUserId());
                        } else {
                            MTACountUtils.count(parentActivity, "click_miyin_like");
                            //不喜欢
                            dislikeCard(cardItems.get(index).getId());


                        }
                        // Swiping away the last loaded card requests the next page. With PAGE_SIZE
                        // 20 and one page loaded, this fires at index 19.
                        if (index == cardItems.size() - 1) {
                            loadNextPage();
                        }

                    }
                    // Cleared after every vanish, whether or not the vote was skipped.
                    loginPending = false;
                }

            }

        };
        slidePanel.setCardSwitchListener(cardSwitchListener);
        svga_image_like.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // For a like started by the button, the card is swiped away only now, after the
                // animation. isLikeTriggered is cleared only after vanishOnBtnClick(1) has been
                // called.
                if (isLikeTriggered) {
                    slidePanel.vanishOnBtnClick(1);

                }
                ll_like.setVisibility(View.GONE);
                isLikeTriggered = false;

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        // Pressing shrinks the button to 0.8 scale; lifting restores it and swipes the card away
        // as a dislike. Returning true consumes the gesture, so ACTION_UP reaches this listener.
        ivUnlike.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ivUnlike.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                    ivUnlike.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    slidePanel.vanishOnBtnClick(0);
                    break;
                default:
                    break;
            }
            return true;
        });

        ivLike.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ivLike.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                    // The like button does not swipe at once. It marks the like as started by the
                    // button and plays the animation, and the SVGA finish callback performs the
                    // swipe.
                    isLikeTriggered = true;
                    ivLike.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    ll_like.setVisibility(View.VISIBLE);
                    playSvgaAnimation(svga_image_like, "dianzan", 1, true);
                    break;
                default:
                    break;
            }
            return true;

        });


        // First page load; showDynamicIndex fills the deck with its cards.
        loadFirstPage();

    }


    @Override
    public void showDynamicIndex(DynamicIndexResponse response) {
        // Replaces any error or loading state with the card deck.
        multipleStatusView.showContent();
        // pageNumber advances only on a successful response, so the next loadNextPage asks for the
        // following page. After page 1 it is 2.
        pageNumber++;

        // Each result entry is copied field by field into a new CardDataItem and appended, then
        // the adapter refreshes the whole deck. An empty result adds no cards but still advances
        // pageNumber.
        for (int i = 0; i < response.getResult().size(); i++) {
            CardDataItem cardDataItem = new CardDataItem();
            cardDataItem.age = response.getResult().get(i).getAge();
            cardDataItem.avatarUrl = response.getResult().get(i).getAvatarUrl();
            cardDataItem.userId = response.getResult().get(i).getUserId();
            cardDataItem.userName = response.getResult().get(i).getUserName();
            cardDataItem.voiceUrl = response.getResult().get(i).getVoiceUrl();
            cardDataItem.gender = response.getResult().get(i).getGender();
            cardDataItem.id = response.getResult().get(i).getId();
            cardDataItem.games = response.getResult().get(i).getGames();
            cardDataItem.roomId = response.getResult().get(i).getRoomId();
            cardItems.add(cardDataItem);

        }
        slidePanel.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void showError(Throwable e) {

        // Only a failed host lookup shows the no-network state; any other error leaves the current
        // view as it is.
        if (e instanceof UnknownHostException) {
            multipleStatusView.showNoNetwork();
        }

    }

    @Override
    public void showMoreDynamics(DynamicIndexResponse response) {
        // Set before the result is checked, so after any load-more, even an empty one, the next
        // card shown starts its voice after the 2 second delay.
        postDelayPending = true;
        // On an empty page, paging restarts from page 1 through loadDynamicIndex. Since cardItems
        // is never cleared, those posts are appended after the existing cards.
        if (CollectionUtils.isEmpty(response.getResult())) {
            loadFirstPage();
        } else {
            pageNumber++;

            for (int i = 0; i < response.getResult().size(); i++) {
                CardDataItem cardDataItem = new CardDataItem();
                cardDataItem.age = response.getResult().get(i).getAge();
                cardDataItem.avatarUrl = response.getResult().get(i).getAvatarUrl();
                cardDataItem.userId = response.getResult().get(i).getUserId();
                cardDataItem.userName = response.getResult().get(i).getUserName();
                cardDataItem.voiceUrl = response.getResult().get(i).getVoiceUrl();
                cardDataItem.gender = response.getResult().get(i).getGender();
                cardDataItem.id = response.getResult().get(i).getId();
                cardDataItem.games = response.getResult().get(i).getGames();
                cardDataItem.roomId = response.getResult().get(i).getRoomId();
                cardItems.add(cardDataItem);

            }
            slidePanel.getAdapter().notifyDataSetChanged();

        }
    }

    @Override
    public void onCommentSubmitted() {

    }

    @Override
    public void onFollowed() {

    }

    @Override
    public void onUnfollowed() {
        // Toast shown by the onUnfollowed callback.
        ToastUtils.showShortToast("举报成功");

    }

    @Override
    public void showRoomInfo(VoiceFindUserRoomBean voiceFindUserRoomBean) {

        // Only the value 1 counts as being in the room.
        int isInTheRoom = voiceFindUserRoomBean.getIsInTheRoom();
        boolean inRoom = false;
        if (isInTheRoom == 1) {
            inRoom = true;
        }
        if (waitingForRoomJoin) {// 检查是否在等待进房间
            if (inRoom) {
                // 获取房间ID并调用进房间接口

                roomId = voiceFindUserRoomBean.getRoomId();
                // The room id from the reply replaces the field. If checkRoomEntryForActivity
                // returns true nothing is opened; otherwise the voice room route opens with that
                // id.
                if (CommonUtils.checkRoomEntryForActivity(parentActivity, roomId)) {
                    return;
                }

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("voiceRoomId", roomId);
                params.put("voiceRoomIdtype", "personal_activity");

                params.put("last_referrer", "个人主页");
                ActToActManager.toActivity("/voice/VoiceRoomActivity", params);

            } else {
                // 对方已离开房间
                ToastUtils.showShortToast("TA已离开房间");
            }
        }

    }

    /**
     * Makes sv visible, then parses the named SVGA asset asynchronously and sets it on sv. With
     * play true it starts the animation with the given loop count; otherwise it stops on frame 0
     * so the card shows a still frame. A parse error leaves sv as it was.
     */
    private void playSvgaAnimation(SVGAImageView sv, String name, int loops, boolean play) {


        sv.setVisibility(View.VISIBLE);

        SVGAParser parser = new SVGAParser(parentActivity);
        parser.parse(name + ".svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {

                SVGADrawable drawable = new SVGADrawable(videoItem);
                sv.setImageDrawable(drawable);
                if (play) {
                    sv.setLoops(loops);
                    sv.startAnimation();//播放Svga动画
                } else {
                    sv.stepToFrame(0, false);

                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void resetCurrentCard() {

        // After onDestroyView, ButterKnife's unbind sets the bound views to null, so a call that
        // arrives then returns here.
        if (slidePanel==null) return;


        // Only the view the panel returns for 0 is reset: its audio stops, its button shows the
        // play icon, and its animation freezes on the first frame.
        if (slidePanel.getCureView(0) != null) {
            ImageView palyImage = slidePanel.getCureView(0).findViewById(R.id.voice_paly);
            SVGAImageView sv = slidePanel.getCureView(0).findViewById(R.id.svga_image);
            stopVoice(true);
            palyImage.setImageResource(R.mipmap.icon_voicecard_play);
            playSvgaAnimation(sv, "voice_palying", -1, false);
        }


    }
    /**
     * Does nothing while audio is playing. Otherwise it switches the view the panel returns for 0
     * to the playing look and then starts the URL.
     */
    private void startVoicePlay(String url) {

        if (isPlaying) {

        } else {
            ImageView palyImage = slidePanel.getCureView(0).findViewById(R.id.voice_paly);
            SVGAImageView sv = slidePanel.getCureView(0).findViewById(R.id.svga_image);
            playSvgaAnimation(sv, "voice_palying", -1, true);
            palyImage.setImageResource(R.mipmap.icon_voicecard_stop);
            playVoice(url);
        }

    }

    /**
     * Holds the views of one card layout and binds a CardDataItem into them. It is an inner class
     * so its click handlers can reach the fragment's playback and navigation methods.
     */
    public class CardViewHolder {
        TextView nameText,ageText,replyText,chatText;
        LinearLayout bottomLayout,genderBackground;
        ImageView headImage,genderImage,playButton;
        RecyclerView gameList;
        SVGAImageView svgaImage;

        int cachedPosition;

        public CardViewHolder(View view) {

            nameText = view.findViewById(R.id.tv_name);
            replyText = (TextView) view.findViewById(R.id.tv_repply);
            headImage = view.findViewById(R.id.iv_head);
            genderImage = (ImageView) view.findViewById(R.id.iv_gender);
            genderBackground = (LinearLayout) view.findViewById(R.id.ll_gender_bg);
            bottomLayout = view.findViewById(R.id.card_bottom_layout);
            gameList = view.findViewById(R.id.rl_list);
            svgaImage = view.findViewById(R.id.svga_image);
            playButton = (ImageView) view.findViewById(R.id.voice_paly);
            ageText  = (TextView) view.findViewById(R.id.tv_age);
            chatText  = (TextView) view.findViewById(R.id.tv_chat);



        }
        public void bindData(CardDataItem cardDataItem) {

            // Each bind starts with the voice animation frozen, because a reused view may still be
            // showing a running one.
            playSvgaAnimation(svgaImage, "voice_palying", -1, false);
            // Concatenating with an empty string turns the age into text for setText.
            ageText.setText(cardDataItem.age + "");
            ImageLoadHelper.loadCropped(getActivity(),cardDataItem.avatarUrl, R.mipmap.img_head_mindle,headImage);
            nameText.setText(cardDataItem.userName);
            // Gender 0 shows the girl icon and its background, 1 shows the boy icon and its
            // background, and any other value hides the icon.
            if (cardDataItem.gender == 0) {
                genderImage.setImageResource(R.mipmap.icon_girl);
                genderBackground.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_conner9_ff4d8c));

            } else if (cardDataItem.gender == 1) {
                genderImage.setImageResource(R.mipmap.icon_boy);
                genderBackground.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_conner9_4da5ff));

            } else {
                genderImage.setVisibility(View.GONE);

            }
            // Cards with a room id offer to enter the room; the rest offer a one-to-one chat. The
            // bottom layout click follows the same split.
            if(StringUtils.isNotNullOrEmpty(cardDataItem.getRoomId())) {
                chatText.setText("进入房间");
            }else{
                chatText.setText("聊一聊");
            }
            svgaImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }));

            bottomLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // Guests are sent to login instead of chatting or entering a room.
                        if ("0".equals(PreferenceUtil.getString("isyouke"))) {
                            LoginActivity.clearAccount(getContext());
                        } else {


                            if (StringUtils.isNotNullOrEmpty(cardDataItem.getRoomId())) {
                                // The wait is marked before the lookup so showRoomInfo acts on the
                                // reply. If checkRoomEntryForActivity returns true, the lookup is
                                // not sent.
                                waitingForRoomJoin = true;
                                MTACountUtils.count(parentActivity, "click_miyin_to_room");
                                if (CommonUtils.checkRoomEntryForActivity(parentActivity, cardDataItem.getRoomId())) {
                                    return;
                                }

                                blockUser(cardDataItem.getUserId());


                            } else {
                                MTACountUtils.count(parentActivity, "click_miyin_chat");
                                // The block list is read from preferences on each click, so
                                // changes take effect without rebinding.
                                blackList = PreferenceUtil.getList("blackIds", String.class);

                                if (!QqUtils.containsItem(blackList, cardDataItem.getUserId())) {
                                    SingleChatActivity.start(parentActivity, "" + cardDataItem.getUserId(), cardDataItem.getUserName(), false, "房间管理页面");
                                } else {
                                    ToastUtils.showShortToast("已在黑名单中，无法进行聊天");
                                }
                            }

                        }

                }
            }));


            replyText.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guests go to login; everyone else gets the report dialog for this card.
                    if ("0".equals(PreferenceUtil.getString( "isyouke"))) {
                        LoginActivity.clearAccount(getContext());
                    } else {
                        MTACountUtils.count(parentActivity, "click_miyin_report");

                        showReportDialog(cardDataItem);


                    }

                }
            }));

            headImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MTACountUtils.count(getActivity(), "click_miyin_head");

                     // The user id is parsed as a long; a non-numeric id throws
                     // NumberFormatException here.
                     startActivity(PersonnalInfoActivity.newIntent(parentActivity,Long.parseLong(cardDataItem.getUserId()),"房间管理页面"));


                }
            }));




            playButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the fragment-wide isPlaying, not any per-card state, so
                    // while any audio plays a tap on this button stops it.
                    if (isPlaying) {
                            MTACountUtils.count(parentActivity, "click_miyin_stop");

                        stopVoice(true);
                        playButton.setImageResource(R.mipmap.icon_voicecard_play);
                        playSvgaAnimation(svgaImage, "voice_palying", -1, false);

                    } else {
                        MTACountUtils.count(parentActivity, "click_miyin_play");

                        // playVoice replaces any existing player, so starting here also stops
                        // whatever was playing before.
                        playVoice(cardDataItem.voiceUrl);
                        playButton.setImageResource(R.mipmap.icon_voicecard_stop);
                        playSvgaAnimation(svgaImage, "voice_palying", -1, true);


                    }
                }
            }));

            // INVISIBLE rather than GONE keeps the list's space, so the card layout does not shift
            // when a card has no games.
            if (CollectionUtils.isEmpty(cardDataItem.getGames())) {
                gameList.setVisibility(View.INVISIBLE);
            } else {
                gameList.setVisibility(View.VISIBLE);
                CommonUtils.setHorizontalSingleColumnGrid(parentActivity,gameList);
                // A new adapter is built on every bind from this card's games. Clicking an item
                // parses that game's commodity id as a long and opens its detail page.
                VoiceCardGamesAdapter voiceCardGamesAdapter = new VoiceCardGamesAdapter(cardDataItem.getGames());
                gameList.setAdapter(voiceCardGamesAdapter);
                voiceCardGamesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MTACountUtils.count(parentActivity, "click_miyin_skill");

                        CommidityInfoNewAct.start(parentActivity, Long.parseLong(((VoiceCardGamesBean) cardDataItem.getGames().get(position)).getCommodityId()),"房间管理页面");
                    }
                });
            }
        }

    }

    /**
     * Each of the five reason entries dismisses the dialog and then reports the card's post with
     * that reason label.
     */
    private void showReportDialog(CardDataItem item) {

        Dialog dialog = DialogUtils.showReportDialog(parentActivity);
        dialog.findViewById(R.id.tv_zhengzhi).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                reportPost(item.id, "政治");
            }
        }));
        dialog.findViewById(R.id.tv_zapian).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(View view) {
                                                                               dialog.dismiss();
                                                                               reportPost(item.id, "诈骗");
                                                                           }
                                                                       }
        ));
        dialog.findViewById(R.id.tv_seqing).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                reportPost(item.id, "色情");
            }
        }));
        dialog.findViewById(R.id.tv_qinquan).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                reportPost(item.id, "侵权");
            }
        }));
        dialog.findViewById(R.id.tv_guanggao).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                reportPost(item.id, "广告");
            }
        }));
    }

    /*声音播放部分*/

    public void playVoice(String url) {
        // Pauses the VoiceModule channel, which stopVoice resumes. It then builds a fresh
        // MediaPlayer every time, stopping and releasing any old one, so at most one player
        // exists. isPlaying becomes true before preparation, so a play-button tap while buffering
        // is handled as a stop.
        try {
            VoiceModule.pauseChannel();

            isPlaying = true;

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();

            } else {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }

            if (StringUtils.isNotNullOrEmpty(url)) {
                mediaPlayer.setDataSource(url);

            }


            // Replay goes through playVoice with currentVoiceUrl rather than url, so it repeats
            // whichever card onShow recorded last, on a new player each time.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // 播放完成后重新播放当前条目
                    playVoice(currentVoiceUrl);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener and restart playback.
                    stopVoice(false);
                    return true;
                }
            });

            mediaPlayer.setVolume(1f, 1f);
            // Looping stays off because repeats are driven by the completion listener above.
            mediaPlayer.setLooping(false);
            // prepareAsync returns at once; playback starts in the prepared callback.
            mediaPlayer.setOnPreparedListener(mediaPlayer1 -> mediaPlayer.start());
            mediaPlayer.prepareAsync();

        } catch (IOException | IllegalStateException e) {
            // A card without a voice has no data source, so prepareAsync throws the latter.
            e.printStackTrace();
            // Any setup failure ends with no player and isPlaying false.
            stopVoice(false);
        }
    }


    /**
     * Resumes the VoiceModule channel paused by playVoice, clears the playing flag and fully
     * releases the player, so the next playVoice builds a new one.
     */
    public void stopVoice(boolean isShowToast) {
        VoiceModule.resumeChannel();

        isPlaying = false;
        if (mediaPlayer != null) {
            // Listeners are removed first, so stopping cannot trigger the completion replay or the
            // error handler.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop throws IllegalStateException in states where it is invalid, such as a
                // player that was never prepared. The exception is caught so reset and release
                // still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }


    }


}
