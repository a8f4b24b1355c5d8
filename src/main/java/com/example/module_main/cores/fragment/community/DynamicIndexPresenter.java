/*
 * Serves the dynamic list screen by sending each contract call as one request on
 * ApiClient.apiService, which the constructor stores in the inherited activityComponent. Each
 * request goes through subscribe2 with a MySubscriber whose onNext casts the result and calls one
 * view method. The first-page and next-page loads share getDynamicList and differ only in the view
 * callback. Only the first-page load forwards errors to the view.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.response.DynamicIndexResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class DynamicIndexPresenter extends BasePresenter<DynamicIndexContract.DynamicIndexViewContract> implements DynamicIndexContract.DynamicIndexPresenterContract{


    public DynamicIndexPresenter(DynamicIndexContract.DynamicIndexViewContract view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadDynamicIndex(Map<String, Object> params) {
        // Here the view is passed to MySubscriber, which CommunityPresenter's matching load does
        // not do.
        subscribe2(activityComponent.getDynamicList(params), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                handleIndex((DynamicIndexResponse) t);
            }

            public void handleIndex(DynamicIndexResponse response) {
                view.showDynamicIndex(response);
            }

            @Override
            public void onError(Throwable throwable) {
                // Keeps MySubscriber's own error handling and then lets the view show the failure.
                // Next-page loads have no such override.
                super.onError(throwable);
                view.showError(throwable);
            }
        });
    }

    @Override
    public void loadMoreDynamics(Map<String, Object> params) {
        // Same endpoint and subscriber setup as the first-page load; the params select the page,
        // and the response goes to showMoreDynamics instead.
        subscribe2(activityComponent.getDynamicList(params), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                handleIndex((DynamicIndexResponse) t);
            }

            public void handleIndex(DynamicIndexResponse response) {
                view.showMoreDynamics(response);
            }
        });
    }


    @Override
    public void submitComment(Map<String, Object> params) {
        // This request and the one in loadRoomMembers use the no-argument MySubscriber. The other
        // requests in this class pass the view.
        subscribe2(activityComponent.likeDynamic(params), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                // The String result is discarded, since only its arrival triggers the callback. A
                // result of another type throws ClassCastException before the callback runs.
                handleDone((String) t);
            }

            public void handleDone(String bean) {
                view.onCommentSubmitted();
            }
        });
    }

    @Override
    public void loadRoomMembers(Map<String, Object> params) {
        subscribe2(activityComponent.unloveDynamic(params), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                handleDone((String) t);
            }

            public void handleDone(String bean) {
                view.onFollowed();
            }
        });
    }

    @Override
    public void unfollowUser(Map<String, Object> params) {
        subscribe2(activityComponent.reportDynamic(params), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                handleDone((String) t);
            }

            public void handleDone(String bean) {
                view.onUnfollowed();
            }
        });
    }

    @Override
    public void loadRoomInfo(Map<String, Object> params) {
        subscribe2(activityComponent.findUserRoom(params), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                handleRoomInfo((VoiceFindUserRoomBean) t);
            }

            public void handleRoomInfo(VoiceFindUserRoomBean bean) {
                view.showRoomInfo(bean);
            }
        });
    }
}
