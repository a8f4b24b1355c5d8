/*
 * Runs the dynamics screen's requests on ApiClient.apiService, each through subscribe2 with its
 * own MySubscriber that casts the reply and calls one DynamicView method. Both list loads call
 * getUserDynamic with the caller's map and differ only in the view method they feed. The four
 * actions send deleteDynamic, likeDynamic, unlikeDynamic or reportDynamic and expect a String
 * reply. Every map is passed through as given.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.PresonDynamicBean;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;
import com.example.module_commonlib.di.ApiClient;

public class DynamicPresenterImpl extends BasePresenter<DynamicContract.DynamicView> implements DynamicContract.DynamicPresenter {
    public DynamicPresenterImpl(DynamicContract.DynamicView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadDynamicList(Map<String, Object> map) {
        subscribe2(activityComponent.getUserDynamic(map), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                // The reply must be a PresonDynamicBean, or this cast throws ClassCastException.
                deliver((PresonDynamicBean) t);
            }

            public void deliver(PresonDynamicBean bean) {
                view.showDynamicList(bean);
            }

            @Override
            public void onError(Throwable e) {
                // After the base error handling, null goes to showDynamicList, so the view must
                // treat null as a failed load and not as a list.
                super.onError(e);
                view.showDynamicList(null);
            }
        });
    }

    @Override
    public void loadMoreDynamicList(Map<String, Object> map) {
        // Uses the same endpoint as loadDynamicList with the caller's map; only the receiving view
        // method differs, so anything that tells the two loads apart must be in the map.
        subscribe2(activityComponent.getUserDynamic(map), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                deliver((PresonDynamicBean) t);
            }

            public void deliver(PresonDynamicBean t) {
                view.showMoreDynamicList(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure showMoreDynamicList also gets null, the same signal loadDynamicList
                // gives.
                view.showMoreDynamicList(null);
            }
        });
    }

    @Override
    public void deleteDynamic(Map<String, Object> map) {
        subscribe2(activityComponent.deleteDynamic(map), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                deliver((String) t);
            }

            public void deliver(String t) {
                // The String reply is cast but not read; onDynamicDeleted fires as soon as a reply
                // arrives.
                view.onDynamicDeleted();
            }
        });
    }

    @Override
    public void likeDynamic(Map<String, Object> map) {
        subscribe2(activityComponent.likeDynamic(map), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                deliver((String) t);
            }

            public void deliver(String t) {
                view.onDynamicLiked();
            }
        });
    }

    @Override
    public void cancelLikeDynamic(Map<String, Object> map) {
        // Unliking uses its own unlikeDynamic endpoint.
        subscribe2(activityComponent.unlikeDynamic(map), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                deliver((String) t);
            }

            public void deliver(String t) {
                view.onDynamicLikeCanceled();
            }
        });
    }

    @Override
    public void reportDynamic(Map<String, Object> map) {
        subscribe2(activityComponent.reportDynamic(map), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                deliver((String) t);
            }

            public void deliver(String t) {
                view.onDynamicReported();
            }
        });
    }

}
