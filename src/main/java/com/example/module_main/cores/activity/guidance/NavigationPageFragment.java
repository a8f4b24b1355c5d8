/*
 * Shows one guide page: its position argument picks a background image, and the same layout
 * carries login, register and tourist buttons. newInstance stores the position in the arguments,
 * onCreate reads it back, and onCreateView binds views with ButterKnife before updateViews applies
 * it, so this order matters. The tourist button asks the presenter to enter as a tourist and opens
 * MainActivity; a later onLoginSuccess saves the login.
 */
package com.example.module_main.cores.activity.guidance;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.login.LoginActivity;
import com.example.module_main.cores.login.RegisterActivity;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

public class NavigationPageFragment extends BaseMvpFragment implements View.OnClickListener, NavigationContract.View2 {
    /**
     * Argument key for the page position, shared by newInstance and onCreate.
     */
    private static final String PARAM1_KEY = "param1";

    @BindView(R2.id.navig_background_iv)
    ImageView navigBg_Iv;

    @BindView(R2.id.login_layout_ll)
    LinearLayout loginLay_ll;
    @BindView(R2.id.cv_login)
    CardView cv_login;
    @BindView(R2.id.tv_register)
    TextView tv_register;
    @BindView(R2.id.tv_tourists)
    TextView tv_tourists;

    /**
     * Page index from the arguments; it stays 0 when no arguments are set, which shows the first
     * image.
     */
    private int position; // 参数1

    public NavigationPageFragment() {

    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 绑定布局
        View rootView = inflater.inflate(R.layout.module_navigation_frag_lay, container, false);
        // 绑定butter knife
        ButterKnife.bind(this, rootView);
        // Must run after ButterKnife.bind, since updateViews uses the bound fields.
        updateViews();
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(PARAM1_KEY);

        }
    }

    /**
     * Returns GuidancePresenterImpl; onClick casts presenter to NavigationContract.Presenter, so
     * the type returned here must implement it.
     */
    public GuidancePresenterImpl buildPresenter() {
        return new GuidancePresenterImpl(this);
    }

    public static NavigationPageFragment newInstance(int position) {
        NavigationPageFragment fragment = new NavigationPageFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM1_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The binding class attaches this listener; ids are compared against R.id even though the
     * annotation lists R2.id.
     */
    @Override
    @OnClick({R2.id.cv_login, R2.id.tv_register, R2.id.tv_tourists})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cv_login) {
            startActivity(LoginActivity.newIntent(getContext()));
        } else if (id == R.id.tv_register) {
            startActivity(RegisterActivity.createIntent(getContext()));
        } else if (id == R.id.tv_tourists) {
            ((NavigationContract.Presenter) presenter).enterAsTourist();
            // MainActivity starts right away without waiting for the presenter's reply;
            // onLoginSuccess later starts it only if MainActivity.instance is still null.
            MainActivity.start(getContext());
        }
    }

    private void updateViews() {
         // Positions 0 to 3 map to the four guide images; any other position leaves the image view
         // as the layout sets it.
         switch (position) {
            case 0:
                navigBg_Iv.setImageResource(R.mipmap.ic_guide_page_1);
              break;
            case 1:
                navigBg_Iv.setImageResource(R.mipmap.ic_guide_page_2);
                break;
            case 2:
                navigBg_Iv.setImageResource(R.mipmap.ic_guide_page_3);
                break;
            case 3:
                navigBg_Iv.setImageResource(R.mipmap.ic_guide_page_4);
                break;
        }

        // When the hideYouKe preference is true, the tourist button becomes INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        boolean hideYouKe = PreferenceUtil.getBoolean("hideYouKe");
        tv_tourists.setVisibility( hideYouKe ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onLoginSuccess(LoginInfoResponse.DataBean data) {
        LoginHelper.saveLoginInfo(data);
        // Login info is saved before MainActivity starts, unless the visitor tap already opened it.
        if (MainActivity.instance == null) MainActivity.start(getContext());
    }

    /**
     * Nothing extra happens on guest entry; the click handler has already opened MainActivity.
     */
    @Override
    public void onGuestEntered() {
    }
}
