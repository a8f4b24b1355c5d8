/*
 * Drives the community screen. Each contract method issues one request on the API service held in
 * the inherited activityComponent, hands it to subscribe2 with a MySubscriber, and passes the cast
 * result to one view callback. The constructor sets both the view and the service, and every
 * request shares them. The first-page and next-page list loads call the same endpoint and differ
 * only in which view callback gets the response. Only the first-page load also reports errors to
 * the view.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_commonlib.bean.response.DynamicIndexResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.List;
import java.util.Map;

public class CommunityPresenter extends BasePresenter<CommunityContract.CommunityViewContract> implements CommunityContract.CommunityPresenterContract{


    public CommunityPresenter(CommunityContract.CommunityViewContract view) {
        super(view);
        // Points activityComponent at the static ApiClient.apiService, so every request below goes
        // through that one service instance. The constructor must set it before any load or submit
        // method can run.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadDynamicIndex(Map<String, Object> params) {
        // Uses the no-argument MySubscriber, unlike the follow, blacklist, room and blacklist-list
        // requests further down, which pass the view to it.
        subscribe2(activityComponent.getDynamicList(params), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                handleIndex((DynamicIndexResponse) t);
            }

            public void handleIndex(DynamicIndexResponse response) {
                view.showDynamicIndex(response);
            }

            @Override
            public void onError(Throwable throwable) {
                // Runs MySubscriber's own error handling first and then also hands the throwable
                // to the view, so the screen can react to a failed first-page load.
                super.onError(throwable);
                view.showError(throwable);
            }
        });
    }

    @Override
    public void loadMoreDynamics(Map<String, Object> params) {
        // Same endpoint as loadDynamicIndex: the caller's params decide which page comes back, and
        // the response goes to showMoreDynamics. There is no onError override here, so a failure
        // is not forwarded to the view by this class.
        subscribe2(activityComponent.getDynamicList(params), new MySubscriber() {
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
        subscribe2(activityComponent.likeDynamic(params), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                handleDone((String) t);
            }

            public void handleDone(String bean) {
                view.onBlacklistRemoved();
            }
        });
    }

    @Override
    public void followUser(Map<String, Object> params) {
        subscribe2(activityComponent.unlikeDynamic(params), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                handleDone((String) t);
            }

            public void handleDone(String bean) {
                view.onCommentSubmitted();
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
                view.onFollowed();
            }
        });
    }

    @Override
    public void removeBlacklistEntry(Map<String, Object> params) {
        subscribe2(activityComponent.deleteDynamic(params), new MySubscriber(view) {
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
        // Passes the view to MySubscriber and hands the room bean to showRoomInfo unchanged, with
        // no null check.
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

    @Override
    public void loadBlackList() {
        subscribe2(activityComponent.getBlackList(), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                // Unchecked cast: only the List type is checked at runtime, not its elements. A
                // list holding other objects fails later, when the view reads an element as
                // BlackListResponse.
                handleBlackList((List<BlackListResponse>) t);
            }

            public void handleBlackList(List<BlackListResponse> list) {
                view.showBlackList(list);
            }
        });
    }



}
