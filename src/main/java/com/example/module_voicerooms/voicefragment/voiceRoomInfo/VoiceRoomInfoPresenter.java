/*
 * Serves both refresh and load more from the same getTagRooms call; the only difference is which
 * view callback gets the cast VoiceRoomInfoBean.DataBean or the failure. The caller's map sets the
 * page through its lostId value, so the presenter holds no paging state of its own.
 */
package com.example.module_voicerooms.voicefragment.voiceRoomInfo;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.VoiceRoomInfoBean;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

public class VoiceRoomInfoPresenter extends BasePresenter<VoiceRoomInfoContract.View2>
        implements VoiceRoomInfoContract.Presenter {

    public VoiceRoomInfoPresenter(VoiceRoomInfoContract.View2 view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadRoomList(final Map<String, Object> map) {
        // Refresh results go to onRefreshSuccess, which replaces the fragment's list.
        subscribe2(activityComponent.getTagRooms(map), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                deliverRefreshResult((VoiceRoomInfoBean.DataBean) o);
            }

            public void deliverRefreshResult(VoiceRoomInfoBean.DataBean voiceRoomFindBean) {
                view.onRefreshSuccess(voiceRoomFindBean);
            }

            @Override
            public void onError(final Throwable e) {
                // After the base error handling, the view only has to stop its refresh indicator.
                super.onError(e);
                view.onRefreshFailed();
            }
        });
    }

    @Override
    public void loadMoreRoomList(final Map<String, Object> map) {
        subscribe2(activityComponent.getTagRooms(map), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                deliverLoadMoreResult((VoiceRoomInfoBean.DataBean) o);
            }

            public void deliverLoadMoreResult(VoiceRoomInfoBean.DataBean findBean) {
                view.onLoadMoreSuccess(findBean);
            }

            @Override
            public void onError(final Throwable e) {
                // A failed page leaves the fragment's pageIndex unchanged, since only
                // onLoadMoreSuccess advances it.
                super.onError(e);
                view.onLoadMoreFailed();
            }
        });
    }
}
