/*
 * Pairs a presenter that loads a first page or a further page of tag rooms with a view that has
 * one success and one failure callback for each, so refresh results and load-more results arrive
 * on separate callbacks.
 */
package com.example.module_voicerooms.voicefragment.voiceRoomInfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomInfoBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface VoiceRoomInfoContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadRoomList(final Map<String, Object> map);

        void loadMoreRoomList(final Map<String, Object> map);
    }

    interface View2 extends LoadingView {
        void onRefreshSuccess(VoiceRoomInfoBean.DataBean roomBean);
        void onRefreshFailed();
        void onLoadMoreSuccess(VoiceRoomInfoBean.DataBean roomBean);
        void onLoadMoreFailed();
    }
}
