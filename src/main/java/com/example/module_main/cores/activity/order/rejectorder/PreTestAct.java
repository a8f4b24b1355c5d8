/*
 * Screen that wires several independent widget interactions, with no presenter. Its click handler
 * raises a counter on a custom view by 5 per tap, toggles a play image together with a circular
 * progress animation, and pushes a growing balance into a rolling text view. initBottomNavigation
 * builds a four-tab bar with a shape badge, and startCountdown drives a per-second countdown label
 * with RxJava that can restart itself. onDestroy releases the progress view and disposes any
 * running countdown.
 */
package com.example.module_main.cores.activity.order.rejectorder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.widget.CustomPreView;
import com.example.module_loglib.AppLogger;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.common.widget.CircleProgressView;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public class PreTestAct extends BaseMvpActivity {

    @BindView(R2.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    @BindView(R2.id.mPre)
    CustomPreView mPre;

    @BindView(R2.id.btn_Add)
    Button btnAdd;

    @BindView(R2.id.textid)
    TextView textid;

    @BindView(R2.id.circle_progress)
    CircleProgressView circle_progress;

    @BindView(R2.id.viewpager)
    ViewPager mViewPager;

    @BindView(R2.id.chat_play_iv)
    ImageView playIv;

    @BindView(R2.id.roll_tv_test_id)
    RollingTextView rollTestTv;

    /**
     * Starts at 50, and each Add tap raises it by 5, giving 55, then 60, and so on.
     */
    private int count = 50;
    private int maxCount = 50;
    /**
     * Starts true, so the first tap on the play image starts the progress animation; each tap
     * flips it.
     */
    private boolean isPlaying = true;
    boolean enabled = true;
    private AlarmManager alarmManager;
    private Intent alarmIntent;
    private PendingIntent pendingIntent;
    private Disposable disposable;

    @Override
    protected MvpPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PreTestAct.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_module_pre_test);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    private void initBottomNavigation() {
        //底部导航栏
        bottomNavigationBar.setVisibility(View.VISIBLE);
        bottomNavigationBar.setMode(1);
        bottomNavigationBar.setBackgroundStyle(1);
        bottomNavigationBar.setBarBackgroundColor(R.color.white_color);
        bottomNavigationBar.setAutoHideEnabled(false);

        TextBadgeItem badgeItem = new TextBadgeItem()
                .setBorderWidth(2)
                .setBackgroundColorResource(R.color.color_3F51B5)
                .setText("5")
                .setTextColorResource(R.color.white_color)
                .setBorderColorResource(R.color.title_bar_font_color)
                .setHideOnSelect(false);


          ShapeBadgeItem mGradientColorStyle = new ShapeBadgeItem()
            .setShape(ShapeBadgeItem.SHAPE_OVAL)
            .setShapeColorResource(R.color.colorPrimery)
            .setShapeColor(R.color.colorPrimery)
            .setEdgeMarginInDp(PreTestAct.this, 0)
            .setEdgeMarginInPixels(20)
            .setAnimationDuration(200)
            .setGravity(Gravity.RIGHT)
            .setHideOnSelect(true);

        // The third tab carries the shape badge and is selected first via index 2; initialise is
        // called last so the bar is built from all items and that selection.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.bottombar_icon_find_selected, "发现").setActiveColorResource(R.color.color_black)
                        .setInactiveIconResource(R.mipmap.bottombar_icon_find_normal).setInActiveColorResource(R.color.color_666))
                .addItem(new BottomNavigationItem(R.mipmap.bottombar_icon_wucg_selected, "赛事").setActiveColorResource(R.color.color_black)
                        .setInactiveIconResource(R.mipmap.bottombar_icon_wucg_normal).setInActiveColorResource(R.color.color_666))
                .addItem(new BottomNavigationItem(R.mipmap.bottombar_icon_massage_selected, "发现").setActiveColorResource(R.color.color_black)
                        .setInactiveIconResource(R.mipmap.bottombar_icon_massage_normal).setInActiveColorResource(R.color.color_666)
                        .setBadgeItem(mGradientColorStyle))
                .addItem(new BottomNavigationItem(R.mipmap.bottombar_icon_mine_selected, "发现").setActiveColorResource(R.color.color_black)
                        .setInactiveIconResource(R.mipmap.bottombar_icon_mine_normal).setInActiveColorResource(R.color.color_666))
                .setFirstSelectedPosition(2)
                .initialise()
        ;
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {

            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @OnClick({R2.id.btn_Add,R2.id.chat_play_iv,R2.id.textid,R2.id.text222})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_Add) {
            count += 5;
            mPre.setINum(count);
        } else if (v.getId() == R.id.chat_play_iv) {
            if (isPlaying) {
                // While isPlaying is true the tap shows the bofang icon and starts the animation;
                // otherwise it shows the zanting icon and cancels it.
                playIv.setImageResource(com.tencent.qcloud.uikit.R.mipmap.icon_voice_bofang);
            } else {
                playIv.setImageResource(com.tencent.qcloud.uikit.R.mipmap.iocn_voice_zanting);
            }

            if (isPlaying) {
                // Animates the progress toward 100 with 1500 as the duration argument.
                circle_progress.startAnimProgress(100, 1500);
            } else {
                circle_progress.cancelAnimProgress();
            }
            // Re-registered on every tap, replacing the previous listener, so progress values are
            // logged from then on.
            circle_progress.setOnAnimProgressListener(new CircleProgressView.OnAnimProgressListener() {
                @Override
                public void valueUpdate(int progress) {
                    LogUtil.d("circle_progress_: " + progress);
                }
            });

            isPlaying = !isPlaying;
        } else if (v.getId() == R.id.textid) {
            // 不做处理
        } else if (v.getId() == R.id.text222) {
            setupRollingText();
        }
    }

    /**
     * Shown before each increase, so taps display 10.56w, then the sum of 10.56 and 26.37, and so
     * on.
     */
    double balance = 10.56;
    @SuppressLint("ObjectAnimatorBinding")
    private void setupRollingText() {
        // Every setting is applied again on each tap, so each tap adds another animator listener
        // and the start and end logs repeat once per added listener.
        rollTestTv.setAnimationDuration(1000L);
        rollTestTv.setCharStrategy(Strategy.a(Direction.SCROLL_DOWN));
        // Digits are declared as the scroll order so changed digits roll through 0-9 rather than
        // swapping instantly.
        rollTestTv.addCharOrder("0123456789");
        rollTestTv.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        rollTestTv.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AppLogger.log("rollTestTv", "onAnimationEnd");
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                AppLogger.log("rollTestTv", "onAnimationStart");
            }
        });
        rollTestTv.setText(String.valueOf(balance) + "w");
        balance += 26.37;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case the view was never bound.
        if (circle_progress != null) {
            circle_progress.destroy();
        }

        // Stops a countdown still running, including one that restarted itself from doOnComplete.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void startCountdown(final int time) {
        // Emits 0 to time-1, one per second starting at once; take(time + 1) lets all of them
        // through, and observeOn puts the label updates on the main thread.
        disposable =  Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(time + 1)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) {
                        Log.d(TAG_A,"倒计时");
                        // With time 5 the values stop at 4, so this never fires and the run
                        // completes; with time 8 it fires at value 5, disposes and shows a toast,
                        // and the label is still set for that value.
                        if (o > 4) {
                            disposable.dispose();
                            Toast.makeText(activity,"dispose",Toast.LENGTH_SHORT).show();
                        }

                        // Counts down from time to 1: with time 5 it shows 5, 4, 3, 2 and 1
                        // seconds.
                        textid.setText("倒计时 "+ String.valueOf(time - o) + " 秒");

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        Log.d(TAG_A,"倒计时完毕");
                        // A completed run starts a new 5-second one and replaces the stored
                        // disposable, so the cycle repeats until the activity is destroyed; a run
                        // stopped early by dispose does not complete and does not restart.
                        startCountdown(5);
                        Toast.makeText(activity,"倒计时完毕",Toast.LENGTH_SHORT).show();

                    }
                }).subscribe();
    }
}
