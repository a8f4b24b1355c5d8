/*
 * Bottom sheet dialog that lists quick-send award bundles and sends one to mic users in the
 * hosting voice room. Mic users, role, balance and the comma-separated double-gift id and name
 * lists arrive as newInstance arguments, are read back in onViewCreated and then drive setupViews
 * and bindData. Tapping a mic user flips its chosen flag. Tapping an award runs sendAward, which
 * picks target ids, checks the total cost against balance, posts a JSON request through
 * VoiceRoomActivity and queues gift animations there. The host pushes data in with updateAwards
 * and setBalance, and it hears back through QuickSendCallback on bind, on the make button and on
 * dismiss.
 */
package com.example.module_voicerooms.voicefragment.quickSend;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.bean.QuickSendBean;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.recycleview.LRecyclerView;
import com.example.module_commonlib.recycleview.LRecyclerViewAdapter;
import com.example.module_commonlib.recycleview.LoadingFooter;
import com.example.module_commonlib.recycleview.LoadingFooterUtils;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_main.cores.activity.wallets.WalletActivity;
import com.example.module_main.customwebview.PubWebActivity;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.module_voicerooms.voicebean.SendGiftBean;
import com.google.gson.Gson;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotFragmentManager;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuickSendFragmentDialog extends DialogFragment implements LRecyclerView.LScrollListener {


    /**
     * Argument bundle keys written by newInstance and read back in onViewCreated, so both sides
     * must use the same constant.
     */
    private static String KEY_MC_USER_INFOS = "giftMcUserInfoDatas";
    private static String KEY_GIFT_BALANCE = "giftBanlance";
    private static String KEY_DOUBLE_IDS = "doubleIds";
    private static String KEY_DOUBLE_NAMES = "doubleNames";
    private static String KEY_ROLE = "role";
    int pendingType;
    @BindView(R2.id.new_user_info_ll)
    LinearLayout newUserInfoLl;
    @BindView(R2.id.emotytv)
    TextView emotytv;
    @BindView(R2.id.makebtn)
    TextView makebtn;
    @BindView(R2.id.ivabout)
    ImageView ivabout;

    @BindView(R2.id.vc_new_mcuser_recycler)
    RecyclerView userRecyclerView;

    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;
    private VcquickGiftMcUserAdapter userAdapter;
    private List<VoiceRoomMcInfoBean> mcUserInfos = new ArrayList<>();
    /**
     * Spendable balance, taken from the arguments or from setBalance; sendAward refuses any award
     * whose computed cost is greater than it.
     */
    private double balance;

    private LRecyclerViewAdapter giftAdapter = null;

    private QuickSendAdapter quickSendAdapter = null;
    private FragmentManager fragmentManager;
    /**
     * Owned copy of the list last given to updateAwards. Each call clears and refills it, and the
     * make button hands it to the callback.
     */
    private List<QuickSendResponse.VoiQuickAward> awards = new ArrayList<>();
    private QuickSendCallback listener;
    private String role = "";
    private String roomName = "";
    /**
     * Comma-separated ids and names of the double-gift targets. When a double gift is sent, the
     * first two entries are used and the ids must parse as integers.
     */
    private String doubleIds, doubleNames;
    /**
     * Ids targeted by the most recent sendAward call.
     */
    private String micIds = "";

    /**
     * Puts all data into the argument bundle so it survives fragment recreation. mcInfoBeans is
     * copied into a new ArrayList, so it must not be null.
     */
    public static QuickSendFragmentDialog newInstance(List<VoiceRoomMcInfoBean> mcInfoBeans, String role, double banlance, String doubleIds, String doubleNames) {

        Bundle args = new Bundle();
        QuickSendFragmentDialog fragment = new QuickSendFragmentDialog();
        args.putParcelableArrayList(KEY_MC_USER_INFOS, new ArrayList<>(mcInfoBeans));
        args.putDouble(KEY_GIFT_BALANCE, banlance);
        args.putString(KEY_ROLE, role);
        args.putString(KEY_DOUBLE_IDS, doubleIds);
        args.putString(KEY_DOUBLE_NAMES, doubleNames);
        fragment.setArguments(args);
        return fragment;
    }

    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Transparent);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);// 显示在底部
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 模糊背景取消
        // 填满屏幕的宽度
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Height wraps the content, so the sheet rises only as far as the layout needs.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_quicksend_fragment_lay, container);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DotFragmentManager.onViewCreated(this, view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments the field defaults remain: role is empty, so the make button is
        // hidden, and the mic list is empty.
        if (arguments != null) {
            mcUserInfos = arguments.getParcelableArrayList(KEY_MC_USER_INFOS);
            balance = arguments.getDouble(KEY_GIFT_BALANCE);
            role = arguments.getString(KEY_ROLE);
            doubleIds = arguments.getString(KEY_DOUBLE_IDS);
            doubleNames = arguments.getString(KEY_DOUBLE_NAMES);
        }
        // Arguments must be read first, because setupViews branches on role and bindData shows
        // mcUserInfos.
        setupViews();
        bindData();
    }

    private void setupViews() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        userRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and bindData supplies the list. Taps on a user go to
        // toggleMcSelection.
        userAdapter = new VcquickGiftMcUserAdapter(R.layout.common_gift_mcuser_item_lay, null);
        userAdapter.setOnItemClickListener(createItemClickListener());
        userRecyclerView.setAdapter(userAdapter);

        // The award list and its wrapper adapter are built once per fragment instance. Paging and
        // pull-to-refresh are off, so the list shows exactly what updateAwards last gave it.
        if (giftAdapter == null) {
            CommonUtils.setVerticalLinearLayout(getActivity(), recyclerView);
            quickSendAdapter = new QuickSendAdapter(getActivity());
            giftAdapter = new LRecyclerViewAdapter(getActivity(), quickSendAdapter);
            recyclerView.setAdapter(giftAdapter);
            recyclerView.setNoMore(true);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLScrollListener(this);
            quickSendAdapter.setListener(new OnAwardSelectedListener() {
                @Override
                public void onAwardSelected(QuickSendResponse.VoiQuickAward award) {
                    sendAward(award);
                }
            });
        }
        // Roles 1, 2 and 3 get the make button and the first empty-state text. Any other role,
        // including an empty one, gets no button and the second text.
        if (role.equals("1") || role.equals("2") || role.equals("3")) {
            makebtn.setVisibility(View.VISIBLE);
            emotytv.setText(getString(R.string.makennull));
        } else {
            makebtn.setVisibility(View.GONE);
            emotytv.setText(getString(R.string.makennull1));
        }
        // Passes the current award list to the host callback. The onFastClick branch is empty
        // here, so only onSingleClick acts.
        makebtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                listener.onAwardsChanged(awards);
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));
        ivabout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The rule page URL is the configured web base plus a path from a string resource,
                // opened in the shared web activity.
                String url = ApiConfig.WEB_BASE_URL + getString(R.string.url_quickrule);
                Intent intent = PubWebActivity.buildIntent(getActivity(), url, true, "");
                startActivity(intent);

            }

            @Override
            protected void onFastClick(View v) {

            }
        }));
    }

    /**
     * Shows the mic users, then calls the callback's onCancel if a callback is already set.
     */
    private void bindData() {
        userAdapter.setNewData(mcUserInfos);
        notifyListener();
    }

    /**
     * Runs in a fixed order: target selection, cost check, server request, then local gift
     * queueing. Nothing is sent or animated when the selection is empty or the balance is too low.
     */
    private void sendAward(QuickSendResponse.VoiQuickAward award) {
        long giftcount = 0;
        int type = award.getType();
        int doubleFee = award.getDoubleFee();
        // Type 1 targets every mic user and other types target only chosen ones. joinCheckedIds
        // leaves a trailing comma, e.g. "7,9,", which split drops, giving two ids.
        micIds = type == 1 ? joinAllIds(mcUserInfos) : joinCheckedIds(mcUserInfos);

        VoiceRoomActivity voiceRoomActivity = ((VoiceRoomActivity) getActivity());
        PreferenceUtil.getString("userId");

        // Only type 0 requires a chosen mic; type 2 may go on with no ids.
        if (TextUtils.isEmpty(micIds) && type == 0) {
            ToastUtils.showShortToast("请选择赠送麦位");
            return;
        }
        // Splitting an empty string gives one empty element, so userCount is 1 when micIds is
        // empty.
        int userCount = Arrays.asList(micIds.split(",")).size();
        QuickSendResponse.qGiftBean roomdata1 = award.getDoubleGift1();
        QuickSendResponse.qGiftBean mcdata2 = award.getGift1();
        // Cost is the main gift price times the target count, plus the double gift price times 2
        // when the award has a double gift and either type is 2 or doubleFee is 1. Example: price
        // 10 for 3 users gives 30, and a double gift at 5 adds 10, for 40 in total.
        if (type != 2 && mcdata2 != null) {
            giftcount = mcdata2.getGift().getGugudou() * userCount;
        }
        if ((roomdata1 != null) && ((type == 2) || (type != 2 && doubleFee == 1))) {

            giftcount = giftcount + roomdata1.getGift().getGugudou() * 2L;
        }
        // When the cost is over balance, it shows a toast, opens the wallet with request code 1001
        // and stops before anything is sent.
        if (giftcount > balance) {
            ToastUtils.showShortToast("余额不足");
            startActivityForResult(WalletActivity.getStartIntent(getActivity()), 1001);
            return;
        }

        // Builds the request body for the activity, serialized with Gson. The channel is fixed at
        // 2 and the room name comes from the activity.
        QuickSendBean quickSendBean = new QuickSendBean();
        quickSendBean.setId(award.getId());
        quickSendBean.setChannel(2);
        quickSendBean.setRoomId(award.getRoomId());
        quickSendBean.setRoomName(voiceRoomActivity.roomName2);
        quickSendBean.setMicIds(micIds);
        quickSendBean.setDoubleIds(doubleIds);

        voiceRoomActivity.queryUserInfo(new Gson().toJson(quickSendBean));

        // Uses the same conditions as the cost calculation, so what is queued matches what was
        // charged.
        if (type != 2 && mcdata2 != null) {
            sendGifts(mcdata2, micIds);
        }
        if ((roomdata1 != null) && ((type == 2) || (type != 2 && doubleFee == 1))) {
            QuickSendResponse.qGiftBean data1 = roomdata1;
            String nickName = PreferenceUtil.getString("userNickName");
            // The first double target goes straight to putReward and the second to pendingGifts.
            // Both lists need at least two entries, or get throws.
            List<String> doubleIdss2 = Arrays.asList(doubleIds.split(","));
            List<String> doubleNamess2 = Arrays.asList(doubleNames.split(","));
            voiceRoomActivity.putReward(new SendGiftBean(Integer.parseInt(doubleIdss2.get(0)), data1.getGift().getGiftId(), nickName,
                    doubleNamess2.get(0), data1.getGift().getIconUrl(), data1.getCount(), 2700L));
            SendGiftBean bean = new SendGiftBean(Integer.parseInt(doubleIdss2.get(1)), data1.getGift().getGiftId(), nickName,
                    doubleNamess2.get(1), data1.getGift().getIconUrl(), data1.getCount(), 2700L);
            voiceRoomActivity.pendingGifts.add(bean);
        }
    }

    /**
     * Splits ids into the first two and the rest. Mic users among the first two go to putReward at
     * once, and the others are added to pendingGifts. Example: ids "7,8,9" send 7 and 8 through
     * putReward and queue 9. Gifts follow mcUserInfos order, and an id is removed after its first
     * match, so a repeated user id gets one gift. Nothing happens when the fragment is detached.
     */
    private void sendGifts(QuickSendResponse.qGiftBean bean, String ids) {
        VoiceRoomActivity voiceRoomActivity = ((VoiceRoomActivity) getActivity());
        if (voiceRoomActivity != null) {

            String nickName = PreferenceUtil.getString("userNickName");
            List<String> idss = Arrays.asList(ids.split(","));
            List<String> pendingIds = new ArrayList<>();
            List<String> rewordIds = new ArrayList<>();
            for (int i = 0; i < idss.size(); i++) {
                if (i < 2) {
                    pendingIds.add(idss.get(i));
                } else {
                    rewordIds.add(idss.get(i));
                }
            }

            if (!ListUtils.isEmpty(pendingIds)) {
                for (VoiceRoomMcInfoBean mcInfoBean : mcUserInfos) {
                    if (pendingIds.contains(mcInfoBean.getUserId())) {
                        SendGiftBean sendGiftBean = new SendGiftBean(Integer.parseInt(mcInfoBean.getUserId()), bean.getGift().getGiftId(),
                                nickName, mcInfoBean.getNickName(), bean.getGift().getIconUrl(), bean.getCount(), 2700L);
                        voiceRoomActivity.putReward(sendGiftBean);
                        pendingIds.remove(mcInfoBean.getUserId());

                    }
                }
            }

            if (!ListUtils.isEmpty(rewordIds)) {
                for (VoiceRoomMcInfoBean mcInfoBean : mcUserInfos) {
                    if (rewordIds.contains(mcInfoBean.getUserId())) {
                        SendGiftBean sendGiftBean = new SendGiftBean(Integer.parseInt(mcInfoBean.getUserId()), bean.getGift().getGiftId(),
                                nickName, mcInfoBean.getNickName(), bean.getGift().getIconUrl(), bean.getCount(), 2700L);
                        voiceRoomActivity.pendingGifts.add(sendGiftBean);
                        rewordIds.remove(mcInfoBean.getUserId());

                    }
                }
            }
        }
    }

    /**
     * Click listener for the mic user list items.
     */
    private BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleMcSelection(position);
            }
        };
    }

    /**
     * Flips the chosen flag on the tapped user, then rebinds the same list so the adapter redraws
     * the check states.
     */
    private void toggleMcSelection(int position) {
        final boolean isCheck = mcUserInfos.get(position).isIschoose();
        mcUserInfos.get(position).setIschoose(!isCheck);
        for (int i = 0; i < mcUserInfos.size() - 1; i++) {
            if (!mcUserInfos.get(i).isIschoose())
                break;
        }
        userAdapter.setNewData(mcUserInfos);
    }

    /**
     * Appends every chosen user id followed by a comma. The result is empty when nothing is chosen
     * and otherwise ends in a comma.
     */
    private String joinCheckedIds(List<VoiceRoomMcInfoBean> mcUserInfos) {
        StringBuffer checkedIds = new StringBuffer();
        for (int i = 0; i < mcUserInfos.size(); i++) {
            if (mcUserInfos.get(i).isIschoose()) {
                if (i < mcUserInfos.size()) {
                    checkedIds.append(mcUserInfos.get(i).getUserId()).append(",");
                } else {
                    checkedIds.append(mcUserInfos.get(i).getUserId());
                }
            }
        }
        return checkedIds.toString();
    }

    /**
     * Joins all user ids with commas and no trailing comma; an empty list gives an empty string.
     */
    private String joinAllIds(List<VoiceRoomMcInfoBean> mcUserInfos) {
        StringBuffer checkedIds = new StringBuffer();
        for (int i = 0; i < mcUserInfos.size(); i++) {

            if (i < mcUserInfos.size()) {
                checkedIds.append(mcUserInfos.get(i).getUserId());
                if (i != mcUserInfos.size() - 1)

                    checkedIds.append(",");
            }
        }
        return checkedIds.toString();
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Copies awards into the owned list, and null or empty input clears it. Before the views
     * exist, the copy is kept and the method stops there. Otherwise the adapter reports how many
     * awards it shows. A count above zero hides the empty text, and the button label shows the
     * count out of 8.
     */
    public void updateAwards(List<QuickSendResponse.VoiQuickAward> awards) {
        this.awards.clear();
        if (!ListUtils.isEmpty(awards)) {
            this.awards.addAll(awards);
        }
        if (quickSendAdapter == null) {
            return;
        }
        int count = quickSendAdapter.updateAwards(this.awards, this.awards.size());
        emotytv.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        recyclerView.refreshComplete();
        makebtn.setText(String.format(getString(R.string.makecell), String.valueOf(count), String.valueOf(8)));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrolled(int distanceX, int distanceY) {

    }

    /**
     * With setNoMore(true) and no paging, reaching the bottom only shows the end footer.
     */
    @Override
    public void onBottom() {
        LoadingFooterUtils.setFooterViewState(getActivity(), recyclerView, 100, LoadingFooter.State.TheEnd, null);
    }

    public QuickSendCallback getListener() {
        return listener;
    }

    public void setListener(QuickSendCallback listener) {
        this.listener = listener;
    }

    /**
     * Keeps the manager and catches an IllegalStateException from super.show instead of rethrowing
     * it.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        this.fragmentManager = manager;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Each dismissal reports onSubmit to the callback while one is set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onSubmit();
        }
    }

    /**
     * Drops the callback, so the null checks in notifyListener and onDismiss skip it after
     * destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    /**
     * Called when an award in the quick send list is chosen.
     **/
    public interface OnAwardSelectedListener {
        void onAwardSelected(QuickSendResponse.VoiQuickAward award);
    }

    /**
     * onPause, onResume and setUserVisibleHint forward visibility changes to DotFragmentManager.
     * The lifecycle calls report only when the hint says visible, and hint changes report only
     * while resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, true, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
        }
    }
}
