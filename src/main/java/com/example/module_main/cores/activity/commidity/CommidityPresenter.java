/*
 * Carries out the commodity screen's requests and hands each result to the bound view. Every
 * method follows the same path: it asks the shared API component for an observable, subscribes
 * through subscribe2, casts the emitted object to the expected response type in onNext, and passes
 * it to the matching View2 callback. The methods are independent, and none keeps state between
 * calls. Results arrive only through onNext; errors and completion are left to MySubscriber.
 */
package com.example.module_main.cores.activity.commidity;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.request.ModelCreateOrderBean;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.request.ShareListRequest;
import com.example.module_commonlib.bean.response.CommentBean;
import com.example.module_commonlib.bean.response.CommiditeDataResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.bean.response.ShareMiniInfoBean;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class CommidityPresenter extends BasePresenter<CommidityContract.View2> implements CommidityContract.Presenter{

    public CommidityPresenter(CommidityContract.View2 view) {
        super(view);
        // All requests go through the component held statically by ApiClient. It must be
        // set before a presenter is built, or every call below dereferences null.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void fetchPlayTypeConfig() {
        // The emitted String is cast but not used; the view is only told the call succeeded.
        subscribe2(activityComponent.validateUserOrder(), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // A response of any other type would make this cast throw ClassCastException. The
                // same holds for the cast in every method below.
                handleResult((String) o);
            }

            public void handleResult(String response) {
                view.showSaveSuccess();
            }
        });
    }
    @Override
    public void fetchComment(Map<String, Object> params){
        // The parameter map goes through unchanged, so the caller supplies all keys.
        subscribe2(activityComponent.getCommentList(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((CommentBean) o);
            }

            public void handleResult(CommentBean response) {
                view.showComment(response);
            }
        });
    }
    @Override
    public void fetchShareInfo(ShareListRequest request){
        subscribe2(activityComponent.getShareInfoList(request), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((ShareMiniInfoBean) o);
            }

            public void handleResult(ShareMiniInfoBean response) {
                view.showShareInfo(response);
            }
        });
    }
    @Override
    public void fetchSharePlat(Map<String, Object> params){
        subscribe2(activityComponent.getSharePlatList(params), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((SharePlatBean) o);
            }

            public void handleResult(SharePlatBean response) {
                view.showSharePlat(response);
            }
        });
    }
    /**
     * The first of two methods that deliver a CommiditeDataResponse. This one feeds showCommodity,
     * and refreshCommodity feeds showRefreshedCommodity from a different endpoint.
     */
    @Override
    public void fetchCommodity(Map<String, Object> params){
        subscribe2(activityComponent.getOrderCommodityDetailPlaceholder(params), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((CommiditeDataResponse) o);
            }

            public void handleResult(CommiditeDataResponse response) {
                view.showCommodity(response);
            }
        });
    }
    @Override
    public void refreshCommodity(Map<String, Object> params){
        subscribe2(activityComponent.previewCompanionAudit(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((CommiditeDataResponse) o);
            }

            public void handleResult(CommiditeDataResponse response) {
                view.showRefreshedCommodity(response);
            }
        });
    }
    @Override
    public void followRelation(RelationFollowRequest params){
        // Follow and unfollow share a request and response type. Only the endpoint and the view
        // callback differ.
        subscribe2(activityComponent.follow(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((RelationFollowResponse) o);
            }

            public void handleResult(RelationFollowResponse response) {
                view.showFollowResult(response);
            }
        });
    }
    @Override
    public void unfollowRelation(RelationFollowRequest params){
        subscribe2(activityComponent.unfollow(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((RelationFollowResponse) o);
            }

            public void handleResult(RelationFollowResponse response) {
                view.showUnfollowResult(response);
            }
        });
    }
    /**
     * The endpoint's result is treated as a ModelCreateOrderBean and passed to showCreateOrder.
     */
    @Override
    public void createModelOrder(Map<String,Object> params){//ModelCreateOrderBean
        subscribe2(activityComponent.model2CreateOrder(params), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((ModelCreateOrderBean) o);
            }

            public void handleResult(ModelCreateOrderBean response) {
                view.showCreateOrder(response);
            }
        });
    }
    @Override
    public void fetchVoiceRoom(Map<String,Object> params){
        // The parameter map goes to findUserRoom, and the resulting room is passed to
        // showVoiceRoom.
        subscribe2(activityComponent.findUserRoom(params), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((VoiceFindUserRoomBean) o);
            }

            public void handleResult(VoiceFindUserRoomBean response) {
                view.showVoiceRoom(response);
            }
        });
    }
}
