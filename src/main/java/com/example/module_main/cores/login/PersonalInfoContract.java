/*
 * Declares the view/presenter pair for editing personal info: one edit request whose response or
 * failure goes back to the view.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.EditPersonnalInfoRequset;
import com.example.module_commonlib.bean.response.CompletePersonalInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface PersonalInfoContract {
    interface PersonalInfoView extends LoadingView{
        /**
         * Receives the whole response object, not a data field taken out of it.
         */
        void onEditPersonalInfoSuccess(CompletePersonalInfoResponse completePersonalInfoResponse);

        void onEditPersonalInfoFailed();
    }

    interface EditPersonalInfoPresenter extends MvpPresenter<PersonalInfoView>{
        void editPersonalInfo(EditPersonnalInfoRequset editPersonnalInfoRequset);
    }
}
