/*
 * Lets the user configure one of two order modes for a commodity, chosen by a play type passed in
 * through the fragment arguments. In mode 1 the user steps an hour count up or down, and a price
 * line is recomputed from the commodity's unit price. In mode 2 the user picks a current and a
 * target rank with a star count, using two cascading pickers over parallel lists built from the
 * commodity's competitive models, and the number of stars between the two is shown. Views are
 * bound in onCreateView before onViewCreated reads the arguments, so the reading and rendering
 * steps can touch bound views. A caller collects the chosen values through buildFragBean.
 */
package com.example.module_main.cores.activity.commidity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CommiditeDataResponse;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.CommidityPlayTypeAdapter;
import com.example.module_main.mainbean.CommidityPlayTypeFragBean;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilderTx;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListenerTx;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerViewTx;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CommidityPlayTypeFragment extends BaseMvpFragment{

    /**
     * Argument keys shared by newInstance and loadArguments. Changing one side breaks the read.
     */
    private static final String PLAY_TYPE_KEY = "commidityPlayType";

    private static final String PLAY_DATA_KEY = "commidityPlayData";

    /**
     * Passed to the pickers as a type tag; the pickers do not read it.
     */
    private static final String GRADE_START_KEY = "grade_start";

    private static final String GRADE_END_KEY = "grade_end";

    @BindView(R2.id.commidity_play_type_value_tv_1)
    TextView playTypeValue1;
    @BindView(R2.id.commidity_play_type_value_tv_3)
    TextView playTypeValue3;
    @BindView(R2.id.commidity_play_jsyw_sub_iv)
    ImageView JsywSubIv;
    @BindView(R2.id.commidity_play_jsyw_add_iv)
    ImageView JsywAddIv;
    @BindView(R2.id.commidity_play_jsyw_value_tv)
    TextView JsywValueTv;
    @BindView(R2.id.main_module_play_model_title_tv)
    TextView modelTitleTv;
    @BindView(R2.id.playtype_jsyw_lay_ll)
    LinearLayout playtypeJsywLay_ll;
    @BindView(R2.id.playtype_jjsf_lay_ll)
    LinearLayout playtypeJjsfLay_ll;

    @BindView(R2.id.commidity_play_type_start_rank_tv)
    TextView ptStartRankTv;
    @BindView(R2.id.commidity_play_type_start_star_tv)
    TextView ptStartStarTv;
    @BindView(R2.id.commidity_play_type_end_rank_tv)
    TextView ptEndRankTv;
    @BindView(R2.id.commidity_play_type_end_star_tv)
    TextView ptEndStarTv;
    @BindView(R2.id.commidity_play_type_star_num_tv)
    TextView ptStarNumTv;

    /**
     * Set from the arguments. Mode 1 rendering, the hour buttons and updateStarNum dereference it
     * without a null check.
     */
    private CommiditeDataResponse.CommodityListBean commodity;

    private CommidityPlayTypeAdapter playTypeAdapter;

    private int playType;

    /**
     * Hour units ordered, that is the shown hours divided by commodity.getHour(). It starts at 1,
     * matching the initial text of one step. For example, 6 hours with a 2-hour step gives 3.
     */
    private double orderQuantity = 1; //下单数量

    /**
     * Rank levels in picker order. levelNames, startStarOptions and endStarOptions are built from
     * it index for index, so a picker's first index addresses all four.
     */
    private List<CommiditeDataResponse.CommodityListBean.CompetitiveModels> competitiveModels;
    private List<String> levelNames;
    private List<List<String>> startStarOptions, endStarOptions;

    /**
     * Level indices into competitiveModels. Both start at the first level, matching the initial
     * labels set in updateViewByType.
     */
    private int nowLevelIndex = 0, targetLevelIndex = 0;
    /**
     * nowStars is the star count itself, because start options begin at 0星. targetStars is the end
     * picker's index, one less than the star count, because end options begin at 1星.
     */
    private int nowStars = 0, targetStars = 0;

    /**
     * Packs the commodity and the mode into the argument bundle, which loadArguments reads back
     * after the view is created.
     */
    public static CommidityPlayTypeFragment newInstance(CommiditeDataResponse.CommodityListBean commidityData, int playType){
        Bundle args = new Bundle();
        CommidityPlayTypeFragment fragment = new CommidityPlayTypeFragment();
        args.putParcelable(PLAY_DATA_KEY, commidityData);
        args.putInt(PLAY_TYPE_KEY, playType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the current selections. Call only after the view exists, since the hour and star
     * values come from bound TextViews.
     */
    public CommidityPlayTypeFragBean buildFragBean() {
        CommidityPlayTypeFragBean playTypeFragBean = new CommidityPlayTypeFragBean();
        playTypeFragBean.setOrderTimes(JsywValueTv.getText().toString());
        playTypeFragBean.setModel(playType);
        playTypeFragBean.setNowLevelIndex(nowLevelIndex);
        playTypeFragBean.setTargetLevelIndex(targetLevelIndex);
        // The cast truncates a fractional quantity; 2.5 becomes 2.
        playTypeFragBean.setOrderNum((int)orderQuantity);
        playTypeFragBean.setNowStars(nowStars);
        // Converts the end picker index into a star count; index 2 (3星) becomes 3.
        playTypeFragBean.setTargetStars(targetStars + 1);
        playTypeFragBean.setStars(ptStarNumTv.getText().toString());
        return playTypeFragBean;
    }

    /**
     * No presenter: this fragment issues no requests and only holds local selection state.
     */
    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_module_playtype_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before updateViewByType, which switches on playType and reads the commodity.
        // Without arguments playType stays 0, and neither case in the switch runs.
        loadArguments();
        updateViewByType();
    }

    private void loadArguments(){
        if(getArguments() != null){
            playType = getArguments().getInt(PLAY_TYPE_KEY);
            commodity = getArguments().getParcelable(PLAY_DATA_KEY);
        }
        if(commodity != null){
            competitiveModels = commodity.getCompetitiveModels();
            // Mode 1 shows model1Title; any other mode shows model2Title.
            modelTitleTv.setText(ClipboardUtils.emptyIfNull(playType == 1? commodity.getModel1Title():commodity.getModel2Title()));
        }
    }

    private void updateViewByType(){
        switch (playType){
            case 1:
                playtypeJsywLay_ll.setVisibility(View.VISIBLE);
                playtypeJjsfLay_ll.setVisibility(View.GONE);
                playTypeValue1.setText(commodity.getPriceDisplay());
                JsywValueTv.setText(String.valueOf(commodity.getHour()));
                // The shown total starts at one unit's price, consistent with orderQuantity being
                // 1.
                playTypeValue3.setText(String.format(getResources().getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(DecimalUtils.centsToYuan(commodity.getPrice()).doubleValue())));
                break;
            case 2:
                if(!ListUtils.isEmpty(competitiveModels)){
                    ptStartRankTv.setText(competitiveModels.get(0).getLevelName());
                    ptEndRankTv.setText(competitiveModels.get(0).getLevelName());
                    // All indices are still 0 here, so the same-level branch shows 0+1-0 = 1,
                    // which agrees with the 0星 and 1星 labels set next.
                    updateStarNum();

                    setStarLabels("0星", "1星");
                }
                playtypeJsywLay_ll.setVisibility(View.GONE);
                playtypeJjsfLay_ll.setVisibility(View.VISIBLE);
                levelNames = new ArrayList<>();
                startStarOptions = new ArrayList<>();
                endStarOptions = new ArrayList<>();
                // A null model list yields empty option lists, so both pickers later return
                // without opening.
                for(CommiditeDataResponse.CommodityListBean.CompetitiveModels c: competitiveModels != null ? competitiveModels : new ArrayList<CommiditeDataResponse.CommodityListBean.CompetitiveModels>()){
                    levelNames.add(c.getLevelName());
                    startStarOptions.add(buildStarLevelsUpTo(c.getStars()));
                    endStarOptions.add(buildStarLevelsFrom(c.getStars()));
                }
                break;
        }
    }

    /**
     * Start-star choices from 0 to the level's maximum; "3" gives 0星 through 3星, four entries. An
     * empty value gives only 0星, and non-numeric text makes Integer.valueOf throw.
     */
    private List<String> buildStarLevelsUpTo(String maxStar) {
        List<String> starLevels = new ArrayList<>();
        if (!TextUtils.isEmpty(maxStar)) {
            Integer maxstar = Integer.valueOf(maxStar);
            for (int i = 0; i < maxstar + 1; i++) {
                starLevels.add(i + "星");
            }
        } else {
            starLevels.add("0星");
        }
        return starLevels;
    }

    /**
     * End-star choices from 1 to the maximum; "3" gives 1星, 2星 and 3星. An empty value gives only
     * 1星, and "0" gives an empty list.
     */
    private List<String> buildStarLevelsFrom(String maxStar) {
        List<String> starLevels = new ArrayList<>();
        if (!TextUtils.isEmpty(maxStar)) {
            Integer maxstar = Integer.valueOf(maxStar);
            for (int i = 0; i < maxstar; i++) {
                starLevels.add((i + 1) + "星");
            }
        } else {
            starLevels.add("1星");
        }
        return starLevels;
    }

    @OnClick({R2.id.commidity_play_jsyw_sub_iv,R2.id.commidity_play_jsyw_add_iv,
    R2.id.commidity_order_jjsf_start_rank_ll,R2.id.commidity_order_jjsf_end_rank_ll})
    public void onClick(View view){
        int id = view.getId();
        // The rank pickers only open in mode 2. The hour buttons step by commodity.getHour() in
        // either mode.
        if (id == R.id.commidity_order_jjsf_start_rank_ll) {
            if(playType ==2) {
                EventTracker.onEvent(GApplication.mInstance,"choose_grading_now");
                showStartRankPicker(GRADE_START_KEY);
            }
        } else if (id == R.id.commidity_order_jjsf_end_rank_ll) {
            if(playType ==2) {
                EventTracker.onEvent(GApplication.mInstance,"choose_grading_target");
                showEndRankPicker(GRADE_END_KEY);
            }
        } else if (id == R.id.commidity_play_jsyw_sub_iv) {
            //减
            EventTracker.onEvent(GApplication.mInstance,"choose_time");
            adjustOrderTime(JsywValueTv,0,commodity.getHour());
        } else if (id == R.id.commidity_play_jsyw_add_iv) {
            EventTracker.onEvent(GApplication.mInstance,"choose_time");
            adjustOrderTime(JsywValueTv,1,commodity.getHour());
        }
    }

    private void showStartRankPicker(final String type) {
        // Guards against mode 1, or a commodity without models, where the option lists are null or
        // empty.
        if (ListUtils.isEmpty(levelNames) || ListUtils.isEmpty(startStarOptions)) {
            return;
        }
        OptionsPickerViewTx optionsPickerViewTx = new OptionsPickerBuilderTx(getActivity(), new OnOptionsSelectListenerTx() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String rankName = levelNames.get(options1);
                String starlevel = startStarOptions.get(options1).get(option2);
                ptStartRankTv.setText(rankName);
                ptStartStarTv.setText(starlevel);

                nowLevelIndex = options1;
                // Start options begin at 0星, so the picker index equals the star count.
                nowStars = option2;
                updateStarNum();
            }
        }).build();
        optionsPickerViewTx.setPicker(levelNames, startStarOptions, null);
        optionsPickerViewTx.show();
    }

    private void showEndRankPicker(final String type) {
        if (ListUtils.isEmpty(levelNames) || ListUtils.isEmpty(endStarOptions)) {
            return;
        }
        OptionsPickerViewTx optionsPickerViewTx = new OptionsPickerBuilderTx(getActivity(), new OnOptionsSelectListenerTx() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String rankName = levelNames.get(options1);
                String starlevel = endStarOptions.get(options1).get(option2);
                ptEndRankTv.setText(rankName);
                ptEndStarTv.setText(starlevel);

                targetLevelIndex = options1;
                // Stores the index, not the count. updateStarNum and buildFragBean add 1 to it.
                targetStars = option2;
                updateStarNum();
            }
        }).build();
        optionsPickerViewTx.setPicker(levelNames, endStarOptions, null);
        optionsPickerViewTx.show();
    }

    /**
     * On the same level, the count is target stars minus current stars. For example, now 1星 and
     * target 3星 (index 2) gives 2+1-1 = 2, and the count is floored at 0. Across levels, the first
     * level contributes its maximum minus nowStars, each middle level contributes its full
     * maximum, and the last contributes the target count. With maxima [3,4,5], now 1星 on level 0
     * and target 2星 on level 2, the total is (3-1)+4+2 = 8. When the target rank lies below the
     * current one, the count is 0.
     */
    private void updateStarNum() {
        if (nowLevelIndex == targetLevelIndex) {
            if (nowStars <= targetStars + 1) {
                ptStarNumTv.setText(String.valueOf(targetStars + 1 - nowStars));
            } else {
                ptStarNumTv.setText("0");
            }
        } else if (nowLevelIndex < targetLevelIndex) {
            List<CommiditeDataResponse.CommodityListBean.CompetitiveModels> list = commodity.getCompetitiveModels();
            // The sublist is inclusive of the target level and, because now < target, holds at
            // least two entries, so the first and last branches each run once.
            List<CommiditeDataResponse.CommodityListBean.CompetitiveModels> numList = new ArrayList<>(list.subList(nowLevelIndex, targetLevelIndex + 1));
            int starnum = 0;
            for (int i = 0; i < numList.size(); i++) {
                if (i == 0) {
                    starnum += Integer.valueOf(numList.get(i).getStars()) - nowStars;
                } else if (i == numList.size() - 1) {
                    starnum += targetStars + 1;
                } else {
                    starnum += Integer.valueOf(numList.get(i).getStars());
                }
            }
            ptStarNumTv.setText(String.valueOf(starnum));
        } else {
            ptStarNumTv.setText("0");
        }
    }

    /**
     * Counts the full maxima of every level from now to target inclusive. Maxima [3,4,5] across
     * levels 0..2 give 12, and the same level shows that level's own maximum.
     */
    private void updateStarNumRange() {
        if (nowLevelIndex == targetLevelIndex) {
            String num = commodity.getCompetitiveModels().get(nowLevelIndex).getStars();
            ptStarNumTv.setText(String.valueOf(num));
        } else if (nowLevelIndex < targetLevelIndex) {
            List<CommiditeDataResponse.CommodityListBean.CompetitiveModels> list = commodity.getCompetitiveModels();
            List<CommiditeDataResponse.CommodityListBean.CompetitiveModels> numList = new ArrayList<>(list.subList(nowLevelIndex, targetLevelIndex + 1));
            int starnum = 0;
            for(CommiditeDataResponse.CommodityListBean.CompetitiveModels c : numList){
                starnum += Integer.valueOf(c.getStars());
            }
            ptStarNumTv.setText(String.valueOf(starnum));
        } else {
            ptStarNumTv.setText("0");
        }
    }

    private void setStarLabels(String start, String end) {
        ptStartStarTv.setText(start);
        ptEndStarTv.setText(end);
    }

    /**
     * 调整下单时长
     * @param tv
     * @param model
     */
    private void adjustOrderTime(TextView tv,int model,double num){
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        // Empty text is reset to one step; no quantity or price update happens on this click.
        if(tv.getText().toString().isEmpty()){
            tv.setText(String.valueOf(num));
            return;
        }
        Double result = NumberUtils.parseDouble(tv.getText().toString());
        switch (model){
            case 0:
                //现在值 大于 起点y/小时 才允许 减一(y小时)
                if(result <= num){
                    //如果小于 起点值
                    ToastUtils.showShort(String.format(getString(R.string.order_playtime_min_hint),String.valueOf(num)));
                    return;
                }
                tv.setText(String.valueOf(DecimalUtils.subtract2(result,num)));
                // For example, with a 2-hour step and a current value of 6, the text becomes 4,
                // the quantity becomes 2, and the price line shows 2 × price after centsToYuan.
                orderQuantity = DecimalUtils.subtract2(result,num)/commodity.getHour();
                double sum = orderQuantity * commodity.getPrice();
                String formatSum = String.format(getResources().getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(DecimalUtils.centsToYuan(sum).doubleValue()));
                playTypeValue3.setText(formatSum);

                break;
            case 1:
                tv.setText(String.valueOf(DecimalUtils.add2(result,num)));
                // An increment has no upper bound. With a 2-hour step, 6 becomes 8 and the
                // quantity becomes 4.
                orderQuantity = DecimalUtils.add2(result,num)/commodity.getHour();
                double sum2 = orderQuantity * commodity.getPrice();
                String formatSum2 = String.format(getResources().getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(DecimalUtils.centsToYuan(sum2).doubleValue()));
                playTypeValue3.setText(formatSum2);
                break;
            default:
                break;
        }
    }
}
