/*
 * Defines the view/presenter pair for the commodity screen. Each Presenter method takes request
 * data, either a parameter map or a request bean. Each View2 callback takes one typed response.
 * The presenter is bound to a View2 through MvpPresenter, and View2 also inherits LoadingView so
 * it can show progress while a request is in flight.
 */
package com.example.module_main.cores.activity.commidity;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.request.ModelCreateOrderBean;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.request.ShareListRequest;
import com.example.module_commonlib.bean.response.CommentBean;
import com.example.module_commonlib.bean.response.CommiditeDataResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.bean.response.ShareMiniInfoBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface CommidityContract {
    /**
     * Callbacks that receive each response once the presenter has it, one callback per response
     * type.
     */
    interface View2 extends LoadingView{
        void showSaveSuccess();
        void showCommodity(CommiditeDataResponse response);
        void showComment(CommentBean response);
        void showFollowResult(RelationFollowResponse response);
        void showUnfollowResult(RelationFollowResponse response);
        void showRefreshedCommodity(CommiditeDataResponse response);
        void showShareInfo(ShareMiniInfoBean response);
        void showVoiceRoom(VoiceFindUserRoomBean response);
        void showCreateOrder(ModelCreateOrderBean response);
        void showSharePlat(SharePlatBean response);
    }
    /**
     * Requests the screen can make. Those taking a Map pass the caller's map straight through as
     * query or body parameters, so the caller owns the keys.
     */
    interface Presenter extends MvpPresenter<View2>{
        void fetchPlayTypeConfig();
        void fetchComment(Map<String,Object> map);
        void fetchCommodity(Map<String,Object> map);
        void followRelation(RelationFollowRequest request);
        void unfollowRelation(RelationFollowRequest request);
        void refreshCommodity(Map<String,Object> map);
        void fetchShareInfo(ShareListRequest request);
        void fetchVoiceRoom(Map<String,Object> map);
        void createModelOrder(Map<String,Object> map);
        void fetchSharePlat(Map<String,Object> map);
    }
}
