/*
 * Collects a game-skill certification. The player picks a skill, a game type and a level from
 * wheel dialogs, types an account and a contact number, and can attach up to four gallery images,
 * each of which is cropped. Game types arrive from the presenter into parallel lists of names and
 * ids, and the level list is rebuilt from the chosen type's bean each time a type is confirmed. On
 * submit the values are copied into a GameSkillUpbean, posted as a sticky EventBus event, and
 * AuthGlActivity is started.
 */
package com.example.module_main.cores.mine.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.GameSkillUpbean;
import com.example.module_commonlib.bean.response.GameTypeAndLevelResponse;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class AuthSkillActivity extends BaseMvpActivity implements GameTypeContract.GameTypeView {
    @BindView(R2.id.et_contactNo)
    EditText etContactNo;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.img_shili_1)
    ImageView imgShili1;
    @BindView(R2.id.img_shili_2)
    ImageView imgShili2;
    @BindView(R2.id.img_shili_3)
    ImageView imgShili3;
    @BindView(R2.id.img_shili_4)
    ImageView imgShili4;
    @BindView(R2.id.sl_scrollview)
    ScrollView slScrollview;
    @BindView(R2.id.tv_skillname)
    TextView tvSkillname;
    @BindView(R2.id.et_gameCount)
    EditText etGameCount;
    @BindView(R2.id.tv_gametype)
    TextView tvGametype;
    @BindView(R2.id.tv_gameLevel)
    TextView tvGameLevel;
    private int pickerIndex;
    /**
     * Codes 1001 to 1004 start the gallery pick for slots 1 to 4, and 1005 to 1008 start the crop
     * for the same slots. They must stay distinct because onActivityResult dispatches on the code
     * alone.
     */
    private final int pickImageRequest1 = 1001;
    private final int pickImageRequest2 = 1002;
    private final int pickImageRequest3 = 1003;
    private final int pickImageRequest4 = 1004;
    private final int cropImageRequest1 = 1005;
    private final int cropImageRequest2 = 1006;
    private final int cropImageRequest3 = 1007;
    private final int cropImageRequest4 = 1008;
    /**
     * Each path stays empty until its slot's crop returns, so an unpicked slot adds an empty
     * segment to the joined image string.
     */
    private String image1Path = "";
    private String image2Path = "";
    private String image3Path = "";
    private String image4Path = "";
    private PopupWindow popupWindow;
    /**
     * Holds only the single entry that onCreate adds.
     */
    private List<String> skillNames = new ArrayList<>();
    private List<String> gameTypeNames = new ArrayList<>();
    private List<String> gameLevelNames = new ArrayList<>();
    private List<Integer> levelIds = new ArrayList<>();
    /**
     * gameTypeNames and gameIds are filled in the same loop from gameTypeBeans, so index i in all
     * three refers to the same game.
     */
    private List<String> gameIds = new ArrayList<>();
    private List<GameTypeAndLevelResponse.DataBean> gameTypeBeans = new ArrayList<>();

    /**
     * Set when a game type is confirmed. gameLevelId starts as that type's first level and changes
     * when a level is confirmed.
     */
    private String gameId;
    private int gameLevelId;
    private GameSkillUpbean gameSkillUpBean;
    /**
     * Index into gameTypeBeans of the confirmed type. The level picker reads its level ids from
     * this bean.
     */
    private int gameTypeIndex;

    /**
     * Never reassigned, so each submit sends 0.
     */
    private int skillTypeId = 0;

    private List<String> extraList = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthSkillActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.module_main.R.layout.activity_auth_skill);
        ButterKnife.bind(this);
        tvTitle.setText("游戏实力认证");
        skillNames.add("陪练");
        // The bean must exist before any submit. The presenter cast below holds only while
        // newPresenter returns a GameTypeContract.GameTypePresenter.
        gameSkillUpBean = new GameSkillUpbean();
        ((GameTypeContract.GameTypePresenter) presenter).loadGameTypes();

    }

    /**
     * Delegates to newPresenter, so a subclass override also reaches the cast in onCreate.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Overridable factory. Whatever it returns is cast to GameTypeContract.GameTypePresenter in
     * onCreate.
     */
    protected GameTypeContract.GameTypePresenter newPresenter() {
        return new GameTypePresenterImpl(this);
    }

    @Override
    public void onGameTypesLoaded(List<GameTypeAndLevelResponse.DataBean> list) {
        // Keeps the list for later level lookups and appends its names and ids. A second call
        // would append again and duplicate the wheel entries.
        gameTypeBeans = list;
        for (int i = 0; i < list.size(); i++) {
            gameTypeNames.add(list.get(i).getGameName());
            gameIds.add(list.get(i).getGameId());
        }
    }

    @Override
    public void onGameTypesError() {

    }

    @Override
    public void onGameTypesFinished() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop returns here without reaching super.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Example: a pick for slot 2 returns 1002, which opens the crop with 1006. That result
            // then loads into imgShili2 and sets image2Path.
            case pickImageRequest1:
                CommonUtils.startImageCrop(activity, data.getData(), cropImageRequest1);
                break;
            case pickImageRequest2:
                CommonUtils.startImageCrop(activity, data.getData(), cropImageRequest2);
                break;
            case pickImageRequest3:
                CommonUtils.startImageCrop(activity, data.getData(), cropImageRequest3);
                break;
            case pickImageRequest4:
                CommonUtils.startImageCrop(activity, data.getData(), cropImageRequest4);
                break;
            case cropImageRequest1:
                image1Path = CommonUtils.loadImageIntoView(imgShili1, data);
                break;
            case cropImageRequest2:
                image2Path = CommonUtils.loadImageIntoView(imgShili2, data);
                break;
            case cropImageRequest3:
                image3Path = CommonUtils.loadImageIntoView(imgShili3, data);
                break;
            case cropImageRequest4:
                image4Path = CommonUtils.loadImageIntoView(imgShili4, data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R2.id.tv_back, R2.id.img_shili_1, R2.id.img_shili_2, R2.id.img_shili_3, R2.id.img_shili_4, R2.id.cv_submit, R2.id.tv_skillname, R2.id.tv_gametype, R2.id.tv_gameLevel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.img_shili_1) {
            CommonUtils.pickImageFromGallery(pickImageRequest1, activity);
        } else if (id == R.id.img_shili_2) {
            CommonUtils.pickImageFromGallery(pickImageRequest2, activity);
        } else if (id == R.id.img_shili_3) {
            CommonUtils.pickImageFromGallery(pickImageRequest3, activity);
        } else if (id == R.id.img_shili_4) {
            CommonUtils.pickImageFromGallery(pickImageRequest4, activity);
        } else if (id == R.id.cv_submit) {
            // Submits nothing if CommonUtils.hasEmptyText reports one of the five fields empty.
            // The images are not checked.
            if (CommonUtils.hasEmptyText(new TextView[]{tvSkillname, tvGametype, tvGameLevel, etContactNo, etGameCount})) {
                return;
            }
            gameSkillUpBean.setGameAccount(etGameCount.getText().toString());
            gameSkillUpBean.setContactNo(etContactNo.getText().toString());
            gameSkillUpBean.setGameId(gameId);
            gameSkillUpBean.setLevelId(gameLevelId);
            gameSkillUpBean.setSkillTypeId(skillTypeId);

            // Paths are joined with commas in slot order 1 to 4; a slot not picked is empty.
            String img = image1Path + "," + image2Path + "," +
                    image3Path + "," + image4Path;
            // Example: with only slots 1 and 3 picked, the value is p1,,p3, with a trailing comma.
            gameSkillUpBean.setTechnicalImg(img);

            // A sticky post stays stored on the default bus, so a subscriber that registers later
            // still receives this bean.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(gameSkillUpBean);

            startActivity(AuthGlActivity.createIntent(activity));

        } else if (id == R.id.tv_skillname) {
            showPicker(skillNames,1);
        } else if (id == R.id.tv_gametype) {
            showPicker(gameTypeNames, 2);
        } else if (id == R.id.tv_gameLevel) {
            // The level list stays empty until a type is confirmed, so an empty type label blocks
            // the level wheel.
            if (tvGametype.getText().equals("")){
                ToastUtils.showToastText("请先选择游戏类型");
                return;
            }
            showPicker(gameLevelNames,3);
        }
    }



    private void showPicker(List<String> list,int type){
        // Only the selection listener below changes the index, and only when the user moves the
        // wheel. The reset makes a confirm without scrolling take the first entry.
        pickerIndex = 0;
        Dialog dialog = DialogUtils.showWheelPopupDialog(activity);
        // On confirm, type picks the target: 1 for skill, 2 for game type, 3 for level. type and
        // list are captured, but pickerIndex is read from the field at the moment of the tap.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        tvSkillname.setText(list.get(pickerIndex));
                        break;
                    case 2:
                        // An empty list means no game types have loaded, and confirming then
                        // changes nothing.
                        if (list.isEmpty()) {
                            break;
                        }
                        gameLevelNames.clear();
                        // Finds the bean whose name matches the chosen entry, refills
                        // gameLevelNames from its levels, and sets gameLevelId to its first level.
                        for (int j = 0; j < gameTypeBeans.size(); j++) {
                            if (list.get(pickerIndex).equals(gameTypeBeans.get(j).getGameName())) {
                                for (int k = 0; k < gameTypeBeans.get(j).getGameLevelDto().size(); k++) {
                                    gameLevelNames.add(gameTypeBeans.get(j).getGameLevelDto().get(k).getLevelName());
                                }
                                gameTypeIndex = j;
                                gameLevelId = gameTypeBeans.get(j).getGameLevelDto().get(0).getLevelId();
                            }
                        }

                        tvGametype.setText(list.get(pickerIndex));
                        // Indexes gameTypeBeans by the wheel position. This lines up because the
                        // names were appended from the beans in the same order.
                        gameId = gameTypeBeans.get(pickerIndex).getGameId();
                        // Shows the first level so the label matches the default gameLevelId.
                        // Example: a type with levels A and B shows A and keeps A's id until a
                        // level is confirmed.
                        tvGameLevel.setText(gameLevelNames.get(0));
                        break;
                    case 3:
                        tvGameLevel.setText(list.get(pickerIndex));
                        // gameLevelNames was built from this same bean's levels in order, so the
                        // wheel position indexes its level list directly.
                        gameLevelId = gameTypeBeans.get(gameTypeIndex).getGameLevelDto().get(pickerIndex).getLevelId();
                        break;
                }
                pickerIndex = 0;
                dialog.dismiss();

            }
        }));
        WheelView wheelView = dialog.findViewById(R.id.wheelview);
        // Non-cyclic, so the wheel stops at the first and last entries instead of wrapping.
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(1.8f);
        wheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(list));
        wheelView.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                pickerIndex = index;
            }
        });
        dialog.show();

    }

}
