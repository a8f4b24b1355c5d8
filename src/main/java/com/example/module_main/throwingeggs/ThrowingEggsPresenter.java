/*
 * Sends the egg-throwing screen's network requests through apiService, each wrapped by subscribe2
 * with a MySubscriber that casts the untyped result. Config, balance, progress and reward results
 * go straight to the view. The three record queries instead post a ZdRecordEvent on the default
 * EventBus, carrying a tag, a success flag and the record or null. Error handling differs per
 * request, so each onError decides whether the view or event subscribers hear of a failure.
 */
package com.example.module_main.throwingeggs;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.ResZdBean;
import com.example.module_commonlib.bean.ZdRecordBean;
import com.example.module_commonlib.bean.response.BzProgressResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_main.dimain.MySubscriber;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class ThrowingEggsPresenter extends BasePresenter<ThrowingEggsContract.ThrowingEggsViewContract> implements ThrowingEggsContract.ThrowingEggsPresenterContract {

    public ThrowingEggsPresenter(ThrowingEggsContract.ThrowingEggsViewContract view) {
        super(view);

        // activityComponent comes from BasePresenter and is set here, before any request method
        // can run.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadConfig() {
        subscribe2(activityComponent.getAppConfigs(), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                ConfigBean result = (ConfigBean) object;
                onConfig(result);
            }

            public void onConfig(ConfigBean config) {
                view.showConfig(config);
            }

            @Override
            public void onError(Throwable e) {
                // A failed config request is reported as showConfig(null), so the view must treat
                // null as the failure case.
                view.showConfig(null);
            }
        });
    }

    @Override
    public void loadBalance(Map<String, Object> map) {
        // Only this request passes the view into MySubscriber. With no onError override, failures
        // get MySubscriber's default handling.
        subscribe2(activityComponent.getBeanBalance(), new MySubscriber(view) {
            @Override
            public void onNext(Object object) {
                GuGuBalanceResponse response = (GuGuBalanceResponse) object;
                onBalance(response);
            }

            /**
             * 获取彩蛋余额
             */
            public void onBalance(GuGuBalanceResponse response) {
                view.showBalance(response);
            }
        });
    }

    @Override
    public void loadRewards(String token, int platform, int build) {
        subscribe2(activityComponent.crushEgg(token, platform, build), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                List<ResZdBean> result = (List<ResZdBean>) object;
                onRewards(result);
            }

            public void onRewards(List<ResZdBean> result) {
                view.showRewards(result);
            }

            @Override
            public void onError(Throwable e) {
                // Reward failures reach the view through showError, without MySubscriber's default
                // onError running.
                view.showError(e);
            }
        });
    }

    @Override
    public void loadRewardRecords(String token, int cnt, int typeId, int uid, int pageSize) {
        subscribe2(activityComponent.queryLuckyEggList(token, cnt, typeId, uid, pageSize), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                ZdRecordBean result = (ZdRecordBean) object;
                postRewardRecord(result);
            }

            /**
             * 获取彩蛋中奖记录
             */
            public void postRewardRecord(ZdRecordBean record) {
                // Success posts tag zdxyb with true and the record. Failure posts the same tag
                // with false and null, so subscribers must check the flag before reading the
                // record.
                EventBus.getDefault().post(new ZdRecordEvent("zdxyb", true, record));
            }
            @Override
            public void onError(Throwable e) {
                // The default handling runs first and the failure event follows, so event
                // subscribers are notified even though no view callback fires.
                super.onError(e);
                EventBus.getDefault().post(new ZdRecordEvent("zdxyb", false, null));
            }
        });
    }

    /**
     * The four arguments are passed to queryMyEggList in the same order: token, cnt, typeId, uid.
     */
    @Override
    public void loadRecords(String token, int cnt, int typeId, int uid) {
        subscribe2(activityComponent.queryMyEggList(token, cnt, typeId, uid), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                ZdRecordBean result = (ZdRecordBean) object;
                postRecordEvent(result);
            }

            /**
             * 获取彩蛋记录
             */
            public void postRecordEvent(ZdRecordBean record) {
                // Uses the same zdxyb tag as loadRewardRecords, so a subscriber that filters on
                // the tag treats both results alike.
                EventBus.getDefault().post(new ZdRecordEvent("zdxyb", true, record));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new ZdRecordEvent("zdxyb", false, null));
            }
        });
    }

    @Override
    public void loadEggRecords(String token, int cnt, int typeId, int uid, int zdId) {
        subscribe2(activityComponent.queryGoldEggList(token, cnt, typeId, uid, zdId), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                ZdRecordBean result = (ZdRecordBean) object;
                postEggRecord(result);
            }

            /**
             * 获取彩蛋记录
             */
            public void postEggRecord(ZdRecordBean record) {
                // Egg records use tag zdohb, which sets them apart from the zdxyb events of the
                // other two record queries.
                EventBus.getDefault().post(new ZdRecordEvent("zdohb", true, record));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new ZdRecordEvent("zdohb", false, null));
            }
        });
    }

    @Override
    public void loadProgress(String token) {
        subscribe2(activityComponent.getBzProgress(token), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                BzProgressResponse result = (BzProgressResponse) object;
                onProgress(result);
            }

            /**
             * 彩蛋保障进度
             */
            public void onProgress(BzProgressResponse response) {
                view.showProgress(response);
            }

            @Override
            public void onError(Throwable e) {
                // Progress failures get only the default handling, and showProgress is not called
                // for them.
                super.onError(e);
            }
        });
    }
}
