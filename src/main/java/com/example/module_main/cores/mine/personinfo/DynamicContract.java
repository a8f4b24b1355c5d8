/*
 * Contract for a user's dynamics list. The presenter loads the list, loads more, and deletes,
 * likes, unlikes or reports an entry, each from an options map. The view gets the list results and
 * one callback per action.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.PresonDynamicBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface DynamicContract {

    interface DynamicPresenter extends MvpPresenter<DynamicView> {
        void loadDynamicList(Map<String, Object> options);

        void loadMoreDynamicList(Map<String, Object> options);

        void deleteDynamic(Map<String, Object> options);

        void likeDynamic(Map<String, Object> options);

        void cancelLikeDynamic(Map<String, Object> options);

        void reportDynamic(Map<String, Object> options);
    }

    interface DynamicView extends LoadingView {
        void onDynamicDeleted();

        /**
         * The presenter passes null here when the request fails, and does the same for
         * showMoreDynamicList.
         */
        void showDynamicList(PresonDynamicBean bean);

        void showMoreDynamicList(PresonDynamicBean t);

        void onDynamicLiked();

        void onDynamicLikeCanceled();

        void onDynamicReported();
    }
}
