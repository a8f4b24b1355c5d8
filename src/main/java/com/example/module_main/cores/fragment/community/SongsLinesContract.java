/*
 * Pairs a presenter that loads song lines for a parameter map with a view that receives the
 * resulting SongsLinesResponse, on the shared loading-view contract.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SongsLinesResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface SongsLinesContract {
    interface SongsLinesPresenterContract extends MvpPresenter<SongsLinesViewContract> {
        void loadSongLines(Map<String, Object> params);
    }

    interface SongsLinesViewContract extends LoadingView {
        void showSongLines(SongsLinesResponse response);
    }
}
