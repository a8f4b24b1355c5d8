/*
 * Pairs the announcement view and presenter interfaces. The presenter loads the first or the next
 * page from a parameter map. It answers through showAnnouncements for the first page and
 * appendAnnouncements for later ones.
 */
package com.example.module_main.cores.activity.announcement;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.AnnouncementHistoryBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;
import java.util.Map;

public class AnnouncementContract {

    interface AnnouncementViewContract extends LoadingView {
        void showAnnouncements(List<AnnouncementHistoryBean.MessageBean> announcements);

        void appendAnnouncements(List<AnnouncementHistoryBean.MessageBean> announcements);
    }

    interface AnnouncementPresenterContract extends MvpPresenter<AnnouncementViewContract> {
        void loadFirstPage(Map<String, Object> params);

        void loadNextPage(Map<String, Object> params);
    }
}
