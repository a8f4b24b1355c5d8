/*
 * Sends requests from the view's screen to the API service and passes each result to a matching
 * view callback. Each method subscribes a MySubscriber through subscribe2. Its onNext hands the
 * data to the view, and its onError runs the base handling first and then, in most methods, calls
 * a view method that ends the pending state. The constructor stores ApiClient.apiService in
 * activityComponent, and every load method calls its endpoint through that field.
 */
package com.example.module_main.cores.fragment.findNew;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.DiscoverListBean;
import com.example.module_commonlib.bean.response.GameInfoBean;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class FindNewPresenter extends BasePresenter<DiscoverNewContract.View2> implements DiscoverNewContract.Presenter {
    public FindNewPresenter(DiscoverNewContract.View2 view) {
        super(view);
        // Set before any load method can run, because each of them calls activityComponent without
        // a null check.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadRoomPage(Map<String, Object> params) {
        // This uses the same endpoint as loadMoreRooms, but the result goes to showRoomListAfterRefresh rather
        // than showRoomList.
        subscribe2(activityComponent.findByGameIdNew(params),
                new MySubscriber<GameInfoBean.DataBean>() {
                    @Override
                    public void onNext(GameInfoBean.DataBean roomBean) {
                        onData(roomBean);
                    }

                    private void onData(GameInfoBean.DataBean bean) {
                        view.showRoomListAfterRefresh(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed refresh delivers no data, so stopRefreshing is the only signal
                        // that ends the view's refresh indicator.
                        view.stopRefreshing();
                    }
                });
    }

    @Override
    public void sendAccostRequest(final int type,Map<String, Object> params) {
        subscribe2(activityComponent.sendAccost(params), new MySubscriber<String>() {
            @Override
            public void onNext(String data) {
                onAccostResult(data);
            }

            private void  onAccostResult(String isAccost) {
                view.markAccosted(type,isAccost);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the base error handling runs and markAccosted is never called,
                // so the view gets no result for this type.
                super.onError(throwable);

            }
        });
    }

    @Override
    public void loadDiscoverList() {
        // Without a token the request is not made at all, and neither showBanners nor showError is
        // called.
        if (CommonUtils.isTokenEmpty()) {
            return;
        }
        subscribe2(activityComponent.findNewDiscover(),
                new MySubscriber<DiscoverListBean.DataBean>() {
                    @Override
                    public void onNext(DiscoverListBean.DataBean dataBean) {
                        onData(dataBean);
                    }

                    private void onData(DiscoverListBean.DataBean dataBean) {
                        view.showBanners(dataBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Unlike the room loaders, errors here go to the view as the throwable
                        // itself through showError.
                        view.showError(throwable);
                    }
                });

    }

    @Override
    public void loadCampaigns(Map<String, Object> params) {
        // Calls findByGameId rather than findByGameIdNew, but delivers to the same
        // showRoomListAfterRefresh and stopRefreshing pair as loadRoomPage.
        subscribe2(activityComponent.findByGameId(params),
                new MySubscriber<GameInfoBean.DataBean>() {
                    @Override
                    public void onNext(GameInfoBean.DataBean data) {
                        onData(data);
                    }

                    private void onData(GameInfoBean.DataBean bean){
                        view.showRoomListAfterRefresh(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.stopRefreshing();
                    }
                });
    }

    @Override
    public void loadMoreRooms(Map<String, Object> params) {
        subscribe2(activityComponent.findByGameIdNew(params),
                new MySubscriber<GameInfoBean.DataBean>() {
                    @Override
                    public void onNext(GameInfoBean.DataBean roomBeans) {
                        onData(roomBeans);
                    }

                    private void onData(GameInfoBean.DataBean roomBeans) {
                        // The paging path sends data to showRoomList, which keeps it apart from
                        // the refresh path.
                        view.showRoomList(roomBeans);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed page is reported through onLoadMoreFailed, so the view's
                        // refresh indicator is left alone.
                        view.onLoadMoreFailed();
                    }
                });
    }
}
