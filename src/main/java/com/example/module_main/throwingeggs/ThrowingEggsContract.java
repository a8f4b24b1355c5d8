/*
 * Pairs the egg-throwing screen's view callbacks with its presenter requests. The presenter
 * fetches config, balance, progress, rewards and several record lists, and the view receives each
 * result or an error.
 */
package com.example.module_main.throwingeggs;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.ResZdBean;
import com.example.module_commonlib.bean.response.BzProgressResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;
import java.util.Map;

public interface ThrowingEggsContract {
    interface ThrowingEggsViewContract extends LoadingView {
        /**
         * May receive null, because the presenter passes null when the config request fails.
         */
        void showConfig(ConfigBean configBean);

        void showProgress(BzProgressResponse response);

        void showBalance(GuGuBalanceResponse response);

        /**
         * Called by the shown presenter only when a reward request fails; other failures do not
         * reach this method.
         */
        void showError(Throwable throwable);

        void showRewards(List<ResZdBean> rewards);
    }

    interface ThrowingEggsPresenterContract extends MvpPresenter<ThrowingEggsViewContract> {
        void loadConfig();

        void loadBalance(Map<String, Object> map);

        void loadProgress(String token);

        void loadRewards(String token, int platform, int build);

        void loadRecords(String platform, int pageNo, int pageSize, int type);

        void loadRewardRecords(String token, int cnt, int typeId, int uid, int pageSize);

        void loadEggRecords(String token, int cnt, int taskId, int uid, int zdId);
    }
}
