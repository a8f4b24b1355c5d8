/*
 * Sends a personal-info edit to the shared API service and passes the full response to the view on
 * success.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.EditPersonnalInfoRequset;
import com.example.module_commonlib.bean.response.CompletePersonalInfoResponse;
import com.example.module_main.dimain.MySubscriber;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.PersonalInfoView>
        implements PersonalInfoContract.EditPersonalInfoPresenter{
    public PersonalInfoPresenter(PersonalInfoContract.PersonalInfoView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void editPersonalInfo(EditPersonnalInfoRequset editPersonnalInfoRequset) {

        // Unlike the login presenters, MySubscriber is built from the view alone. onError is not
        // overridden, so failures go only through MySubscriber's default handling and
        // onEditPersonalInfoFailed is not called here.
        subscribe2(activityComponent.editPersonalInfo(editPersonnalInfoRequset), new MySubscriber<CompletePersonalInfoResponse>(view){

            @Override
            public void onNext(CompletePersonalInfoResponse person) {
                deliverEditPersonalInfoSuccess(person);
            }

            private void deliverEditPersonalInfoSuccess(CompletePersonalInfoResponse person) {
                view.onEditPersonalInfoSuccess(person);
            }

        });
    }
}
