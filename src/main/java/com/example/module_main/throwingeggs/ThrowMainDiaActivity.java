/*
 * Runs an egg-smashing draw screen where the user picks a one, ten or sixty-six smash, pays from a
 * coin balance, watches an animation and then sees the rewards in a dialog. A click on a draw
 * button passes that view's tag to throwEgg, which checks the balance and asks the presenter for
 * rewards. The presenter answers through showRewards, and the result dialog opens only when that
 * animation's finish callback fires. Presenter callbacks and EventBus events refresh the balance,
 * the shop switch, record pages, the winner banner and a timed "baozou" progress state. A Timer
 * drives that state's countdown and is cancelled by resetBaozouState.
 */
package com.example.module_main.throwingeggs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.ResZdBean;
import com.example.module_commonlib.bean.response.BzProgressResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.ConfigEvent;
import com.example.module_commonlib.eventbusbean.ZdNoticeEvent;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.PreferControler;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_commonlib.widget.RollTextView;
import com.example.module_loglib.AppLogger;
import com.example.module_main.R2;
import com.example.module_main.cores.activity.wallets.WalletActivity;
import com.example.module_main.customwebview.PubZDWebActivity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.uikit.bean.VoiceRoomMessagrStatusEvent;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.bean.ZdnoticeBean;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import com.yulian.jimu.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * View side of ThrowingEggsContract: every presenter call casts the base presenter to
 * ThrowingEggsPresenterContract, and the presenter reports back through the show* overrides below.
 */
public class ThrowMainDiaActivity extends BaseMvpActivity implements ThrowingEggsContract.ThrowingEggsViewContract {

    @BindView(R2.id.tvgold)
    TextView tvgold;//当前金币
    @BindView(R2.id.giftcount)
    TextView giftcount;
    @BindView(R2.id.gifticoniv)
    ImageView gifticoniv;/// 礼物icon

    @BindView(R2.id.tvbanner)
    RollTextView tvbanner;
    @BindView(R2.id.tvbanner1)
    RollTextView tvbanner1;
    @BindView(R2.id.tbohb)
    TextView tbohb;//_欧皇榜_
    @BindView(R2.id.tbxyb)
    TextView tbxyb;
    @BindView(R2.id.tbrule)
    TextView tbrule;//_规则说明_
    @BindView(R2.id.tbrecord)
    TextView tbrecord;
    @BindView(R2.id.tbshop)
    TextView tbshop;
    @BindView(R.id.progressBarHealthy)
    ProgressBar progressBarHealthy;
    @BindView(R2.id.bzdjs)
    TextView bzdjs;

    @BindView(R2.id.bgsvga)
    SVGAImageView bgsvga;//_背景
    @BindView(R.id.bgsvga0)
    SVGAImageView bgsvga0;//_火焰

    @BindView(R2.id.throwingeggsCl)
    ImageView throwingeggsCl;
    @BindView(R2.id.throwingeggsPay)
    ImageView throwingeggsPay;
    @BindView(R2.id.throwingeggsPaytitle)
    TextView throwingeggsPaytitle;

    @BindView(R2.id.toplayout)
    ViewGroup toplayout;
    @BindView(R2.id.bannerlayout)
    ViewGroup bannerlayout;
    @BindView(R.id.baozou)
    LinearLayout baozouGroup;
    @BindView(R2.id.valuelayout)
    LinearLayout valuelayout;

    @BindView(R2.id.layout_bottom)
    RelativeLayout layoutBottom;


    @BindView(R2.id.tbone)
    ViewGroup tbone;
    @BindView(R2.id.tbonevalue)
    TextView tbonevalue;//_等值的币
    @BindView(R2.id.tbten)
    ViewGroup tbten;
    @BindView(R2.id.tbtenvalue)
    TextView tbtenvalue;//_等值的币
    @BindView(R2.id.tbsixsix)
    ViewGroup tbsixsix;
    @BindView(R2.id.tbsixsixvalue)
    TextView tbsixsixvalue;//_等值的币
    @BindView(R2.id.svgaimagerzd)
    SVGAImageView svgaImageZd;//__动画
    @BindView(R2.id.svgaimagedd)
    SVGAImageView svgaimagedd;//__动画
    /**
     * Index into eggPrices taken from the clicked button's tag; it also picks the animation asset
     * "zddonghua" plus index and the result dialog's type, and the "againZD" event reuses it.
     */
    private int selectedEggType = 0;
    /**
     * Read from the launch intent (default 0) and passed to every reward and record request.
     */
    private int eggId = 0;
    private int price = 0;
    /**
     * Raw balance from showBalance; it is divided by 100 both for display and for the
     * affordability check in throwEgg.
     */
    private double balance = 0;
    /**
     * Multipliers of price: the labels in onCreate use indexes 3, 4 and 5 (1, 10 and 66). A button
     * tag must parse to an index from 0 to 5, or throwEgg fails with a parse or array-index
     * exception.
     */
    private int[] eggPrices = {1, 1, 1, 1, 10, 66};
    /**
     * Set by showRewards and read by showResultDialog after the animation ends; it stays null
     * until the first reward arrives.
     */
    private List<ResZdBean> resultList;
    /**
     * Last progress value from showProgress, kept so the countdown can restore the progress text
     * when it runs out.
     */
    private int progress = 0;
    private String pendingTip = "";
    /**
     * Values of ZdRecordEvent.getType() that ZdGetDataEvent routes to the game, lucky and third
     * record request.
     */
    public static final int RECORD_TYPE_GAME = 0;
    public static final int RECORD_TYPE_LUCKY = 1;
    public static final int RECORD_TYPE_OTHER = 2;
    /**
     * Non-null only while a countdown runs; startCountdown ignores calls while it is set, and
     * resetBaozouState cancels it and clears it.
     */
    private Timer countdownTimer;
    /**
     * Seconds left in the countdown, only changed on the UI thread inside the timer task.
     */
    private long countdownSeconds = 0;

    int pendingCount;
    private boolean isLoading;
    private int okamiType;
    private long lastUpdateTime = 0;


    @Override
    protected MvpPresenter createPresenter() {
        return this.createThrowingEggsPresenter();
    }

    /**
     * The extra keys "price" and "eggId" must match the ones onCreate reads, or both values fall
     * back to 0.
     */
    public static void start(Context context, int price, int eggId) {
        Intent intent = new Intent(context, ThrowMainDiaActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("eggId", eggId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(com.example.module_main.R.layout.throwingeggslayout);

        Intent intent = getIntent();
        eggId = intent.getIntExtra("eggId", 0);
        price = intent.getIntExtra("price", 0);

        // Stores 2 when the saved preference reports okami and 1 otherwise.
        if (PreferControler.isOkami(GApplication.getAppContext())) {
            okamiType = 2;
        } else {
            okamiType = 1;
        }
        // Binding must follow setContentView so the annotated views exist before the labels and
        // listeners below use them.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods only run while
        // the screen exists.
        EventBus.getDefault().register(this);

        EventTracker2.trackEvent(activity, "zadan", "进入砸蛋");

        // The background and egg animations loop forever (-1). The flame animation is loaded but
        // stopped and hidden at once, so showProgress can restart it when the baozou state is
        // active.
        CommonUtils.playSvgaAnimation(activity, bgsvga, "zdbg", -1, true);
        CommonUtils.playSvgaAnimation(activity, svgaimagedd, "zdegg", -1, true);
        CommonUtils.playSvgaAnimation(activity, bgsvga0, "huoyan", -1, true);
        bgsvga0.stopAnimation();
        bgsvga0.setVisibility(View.GONE);


        // Each label is price times its multiplier followed by the currency string; with price 5
        // they read 5, 50 and 330.
        tbonevalue.setText(price * eggPrices[3] + getResources().getString(com.example.module_main.R.string.wallet_account_balance));
        tbtenvalue.setText(price * eggPrices[4] + getResources().getString(com.example.module_main.R.string.wallet_account_balance));
        tbsixsixvalue.setText(price * eggPrices[5] + getResources().getString(com.example.module_main.R.string.wallet_account_balance));
        setupClickListeners();

        // The result dialog waits for the draw animation to finish, so rewards are shown only
        // after the smash plays out.
        svgaImageZd.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                showResultDialog();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

    }

    /**
     * Requests the balance with no parameters; the answer arrives in showBalance. It runs on
     * resume, after a wallet return and after each draw.
     */
    private void loadEggInfo() {
        ((ThrowingEggsContract.ThrowingEggsPresenterContract) presenter).loadBalance(new HashMap<>());
    }

    protected ThrowingEggsPresenter createThrowingEggsPresenter() {
        return new ThrowingEggsPresenter(this);
    }


    /**
     * Every listener is wrapped by DotOnclickListener, and CustomClickListener splits single from
     * fast clicks; fast clicks do nothing. The three draw buttons pass their own view tag to
     * throwEgg, so the layout's tags choose the multiplier.
     */
    public void setupClickListeners() {
        tbone.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker2.trackEvent(activity, "FJN-ZD-1ZCS", "房间内-砸蛋-1砸");
                throwEgg(view.getTag());
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        tbten.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker2.trackEvent(activity, "FJN-ZD-SZCS", "房间内-砸蛋-10砸");
                throwEgg(view.getTag());
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        tbsixsix.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker2.trackEvent(activity, "FJN-ZD-66CS", "房间内-砸蛋-66砸");
                throwEgg(view.getTag());
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));

        tbohb.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker2.trackEvent(activity, "zadan", "欧皇榜");
                ThrowOhbDiaActivity.start(activity);
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        tbrule.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker2.trackEvent(activity, "zadan", "规则");
                PubZDWebActivity.newInstance(ApiConfig.WEB_BASE_URL + getString(com.example.module_main.R.string.url_zadan)).show(getSupportFragmentManager(), "ddd");//规则
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        tbxyb.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker2.trackEvent(activity, "zadan", "幸运记录");
                ThrowRecordDiaActivity.start(activity, 1);//幸运记录
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        tbrecord.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker2.trackEvent(activity, "zadan", "游戏记录");
                ThrowRecordDiaActivity.start(activity, 0);//游戏记录
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        throwingeggsCl.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker2.trackEvent(activity, "zadan", "离开砸蛋");
                ThrowMainDiaActivity.this.finish();
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        throwingeggsPay.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Request code 1001 makes onActivityResult reload the balance when the wallet
                // screen returns.
                ThrowMainDiaActivity.this.startActivityForResult(WalletActivity.getStartIntent(activity), 1001);
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        throwingeggsPaytitle.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                ThrowMainDiaActivity.this.startActivityForResult(WalletActivity.getStartIntent(activity), 1001);
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        tbshop.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                ThShopActivity.start(activity);
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        valuelayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                PubZDWebActivity.newInstance(ApiConfig.WEB_BASE_URL + getString(com.example.module_main.R.string.url_zadanbz)).show(getSupportFragmentManager(), "sss");
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
    }

    /**
     * Returns without a draw when the tag is null or an animation is still playing, so draws
     * cannot overlap. If the money is short it opens the wallet instead of asking for rewards;
     * otherwise the rewards come back through showRewards.
     */
    private void throwEgg(Object tag) {
        if (tag == null) return;
        if (svgaImageZd.isAnimating()) return;
        int eggType = Integer.parseInt(tag.toString());
        this.selectedEggType = eggType;

        EventTracker2.trackEvent(activity, "FJN-ZD-DJZD", "房间内-砸蛋-点击砸蛋");
        // Example: balance 1500 with price 2 and tag 4 gives 15 against a cost of 20, so the toast
        // shows and the wallet opens with code 1001.
        if ((balance / 100.0) < (price * eggPrices[eggType])) {
            ToastUtils.showShortToast("余额不足");
            startActivityForResult(WalletActivity.getStartIntent(activity), 1001);
            EventTracker2.trackEvent(activity, "FJN-ZD-LQCZ", "房间内-砸蛋-无钱自动拉起充值");
            return;
        }

        String userNumber = PreferenceUtil.getString("userNumber");
        ((ThrowingEggsContract.ThrowingEggsPresenterContract) presenter).loadRewards(userNumber, eggType, eggId);
    }

    /**
     * "againZD" repeats the last draw type; the int is boxed, and throwEgg parses its toString
     * back to the same index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PubEventBusBean obj) {
        if (obj != null && obj.getParamStr().equals("againZD"))
            throwEgg(selectedEggType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            //从钱包返回后，刷新余额（金币）
            loadEggInfo();
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread. Only "zdgetxyb" events are
     * handled, and a type outside the three record constants is ignored; getdType is passed only
     * to the lucky and third kinds of request.
     */
    @Subscribe
    public void ZdGetDataEvent(ZdRecordEvent event) {

        if (event != null && event.getEventType().equals("zdgetxyb")) {
            int type = event.getType();
            int pageNumber = event.getPageNumber();
            int pageSize = event.getPageSize();
            int getdType = event.getdType();
            String userNumber = PreferenceUtil.getString("userNumber");
            if (type == RECORD_TYPE_GAME) {
                ((ThrowingEggsContract.ThrowingEggsPresenterContract) presenter).loadRecords(userNumber, eggId, pageNumber, pageSize);
            } else if (type == RECORD_TYPE_LUCKY) {
                ((ThrowingEggsContract.ThrowingEggsPresenterContract) presenter).loadRewardRecords(userNumber, eggId, getdType, pageNumber, pageSize);
            } else if (type == RECORD_TYPE_OTHER) {
                ((ThrowingEggsContract.ThrowingEggsPresenterContract) presenter).loadEggRecords(userNumber, eggId, getdType, pageNumber, pageSize);
            }
        }
    }

    @Subscribe
    public void ZdNoticeEvent(ZdNoticeEvent event) {
        // Both banner views get the same HTML text, with the user name and gift name drawn in red.
        if (event != null && event.getEventType().equals("zdnotice")) {
            ZdnoticeBean bean = event.getBean();
            String show = bean.getShow();
            // The template uses "{}" as its two placeholders, for the user name and the gift name.
            // "A{}B{}C" splits into three parts. The negative limit keeps trailing empty strings, so
            // a template ending in "{}" still gives three parts.
            String strs[] = show.split("\\{\\}", -1);
            if (strs.length < 3) {
                return;
            }
            // the user name is escaped so it cannot inject markup into the banner
            String content1 = strs[0] +
                    "<font color='#ff0000'>" + TextUtils.htmlEncode(String.valueOf(bean.getUsername())) + "</font>" + strs[1] +
                    "<font color='#ff0000'>" + bean.getGiftname() + "</font>" + strs[2];
            tvbanner.setText(Html.fromHtml(content1));
            tvbanner1.setText(Html.fromHtml(content1));


        }
    }

    /**
     * Balance, config and progress are requested on every resume, so returning from the record,
     * shop or wallet screens refreshes all three.
     */
    @Override
    protected void onResume() {
        super.onResume();

        loadEggInfo();
        //请求配置信息
        ((ThrowingEggsContract.ThrowingEggsPresenterContract) presenter).loadConfig();
        String userId = PreferenceUtil.getString("userId");
        ((ThrowingEggsContract.ThrowingEggsPresenterContract) presenter).loadProgress(userId);
    }

    /**
     * resetBaozouState also cancels the countdown timer, so no more ticks touch this screen's
     * views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        resetBaozouState();
    }

    /**
     * Stores the rewards, swaps the top layout for the banner, plays the animation for the chosen
     * type once, and reloads the balance so it shows what the draw cost.
     */
    @Override
    public void showRewards(List<ResZdBean> resultList) {
        this.resultList = resultList;
        toplayout.setVisibility(View.GONE);
        bannerlayout.setVisibility(View.VISIBLE);
        CommonUtils.playSvgaAnimation(activity, svgaImageZd, "zddonghua" + selectedEggType, 1, true);

        loadEggInfo();
    }

    /**
     * Undoes the layout swap made in showRewards before the dialog opens; nothing happens when no
     * rewards have arrived yet.
     */
    private void showResultDialog() {
        if (resultList == null) return;

        svgaImageZd.setVisibility(View.GONE);
        toplayout.setVisibility(View.VISIBLE);
        bannerlayout.setVisibility(View.GONE);
        ThrowResultDialog dialog = new ThrowResultDialog(this, com.example.module_main.R.style.DialogTheme);
        dialog.showResult(selectedEggType, resultList);


    }

    /**
     * The shop button shows only when a config is present and its luck-shop switch is on; a null
     * config hides it.
     */
    @Override
    public void showConfig(ConfigBean configBean) {
        if (configBean != null && configBean.isLuck_shop_switch()) {
            tbshop.setVisibility(View.VISIBLE);
        } else {
            tbshop.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable e) {
        UIUtils.toastLongMessage(e.getMessage());
    }

    /**
     * The display keeps only the whole part of balance / 100; a raw balance of 12345 shows as 123.
     */
    @Override
    public void showBalance(GuGuBalanceResponse balanceResponse) {
        balance = balanceResponse.getBalance();
        tvgold.setText(String.format(getResources().getString(com.example.module_main.R.string.mztitle), new Double(balance / 100.0).intValue() + ""));
    }

    /**
     * isBaoZou 0 shows the percentage and clears any baozou state; 1 starts the countdown and
     * shows the multiplier, gift icon and flame in place of the value layout. Any other value only
     * updates the progress bar. Example: progress 40 with isBaoZou 0 fills "40" into the format
     * string and adds "%".
     */
    @Override
    public void showProgress(BzProgressResponse response) {
        int progres = response.getCurrentProgress();
        long isBz = response.getIsBaoZou();
        progress = progres;
        if (isBz == 0) {
            bzdjs.setText(String.format(getString(com.example.module_main.R.string.baozouProgress), String.valueOf(progres)) + "%");
            resetBaozouState();
        } else if (isBz == 1) {
            int lastTime = response.getLastTime();
            // 开始倒计时
            startCountdown(lastTime);

            valuelayout.setVisibility(View.GONE);
            baozouGroup.setVisibility(View.VISIBLE);
            giftcount.setText("X" + response.getMultiple());
            String giftUrl = response.getGiftUrl();
            ImageLoadHelper.loadNoCache(GApplication.getAppContext(), giftUrl, gifticoniv);
            if (!bgsvga0.isAnimating()) {
                bgsvga0.startAnimation();
            }
            bgsvga0.setVisibility(View.VISIBLE);
        }

        progressBarHealthy.setProgress(progres);

    }

    /**
     * Returns the screen to the normal progress view; it runs when isBaoZou is 0, when the
     * countdown ends and in onDestroy.
     */
    private void resetBaozouState() {
        valuelayout.setVisibility(View.VISIBLE);
        baozouGroup.setVisibility(View.GONE);
        bgsvga0.stopAnimation();
        bgsvga0.setVisibility(View.GONE);

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * The Timer runs on a background thread, firing at once and then every 1000 ms, and each tick
     * posts its work to the UI thread. The first tick already decrements, so 3 seconds shows 2, 1
     * and 0, and the fourth tick reaches -1, resets the state and restores the progress text.
     */
    private void startCountdown(int seconds) {
        if (countdownTimer != null) {
            return;
        }
        countdownSeconds = seconds;
        countdownTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            countdownSeconds--;
                            if (countdownSeconds < 0) {
                                resetBaozouState();
                                bzdjs.setText(String.format(getString(com.example.module_main.R.string.baozouProgress), String.valueOf(progress) + "%"));
                                return;
                            }
                            if (bzdjs != null) {
                                bzdjs.setText(String.format(getString(com.example.module_main.R.string.baozouTime), String.valueOf(countdownSeconds)));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        countdownTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * A touch-down while the draw animation plays stops it, letting the user skip ahead; the event
     * still goes on to normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (svgaImageZd.isAnimating()) {
                svgaImageZd.stopAnimation();
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Runs on the posting thread. It reads the message's first element as a custom element and
     * parses its JSON, and vcType 50 or 51 triggers a progress reload. A parse that yields null
     * makes requireNonNull throw.
     */
    @Subscribe
    public void refreshIMOrderStatus(VoiceRoomMessagrStatusEvent event) throws JSONException {
        if (event != null) {
            TIMCustomElem customElem = (TIMCustomElem) event.getMessageInfo().getTIMMessage().getElement(0);
            String customJson = new String(customElem.getData());
            VoiceRoomMsgInfoBean msgInfoBean = (VoiceRoomMsgInfoBean) DateTimeUtils.parseJson(customJson, VoiceRoomMsgInfoBean.class);
            int vcType = Objects.requireNonNull(msgInfoBean).getVcType();
            if (vcType == 51 || vcType == 50) {
                String userId = PreferenceUtil.getString("userId");
                ((ThrowingEggsContract.ThrowingEggsPresenterContract) presenter).loadProgress(userId);
            }
        }
    }

    /**
     * A config with egg_switch 0 closes this screen at once, even while it is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void configEvent(ConfigEvent event) {
        if (event != null && event.getConfigBean() != null) {
            AppLogger.log("config_event", "egg ---> configEvent" + event.getConfigBean());
            ConfigBean configBean = event.getConfigBean();
            if (configBean.getEgg_switch() == 0) {
                finish();
            }
        }
    }
}
