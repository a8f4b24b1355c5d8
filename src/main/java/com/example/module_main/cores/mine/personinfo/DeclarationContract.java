/*
 * Contract for saving the declaration. The presenter's updateDeclaration takes lovedesc, talk and
 * talkTime, and the view is told through onDeclarationUpdated.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

/**
 * 完善资料声明设置接口
 */

public interface DeclarationContract {
    interface DeclarationView extends LoadingView {
        void onDeclarationUpdated();
    }

    interface DeclarationPresenter extends MvpPresenter<DeclarationView> {
        void updateDeclaration(String lovedesc ,String talk,long talkTime);
    }
}
