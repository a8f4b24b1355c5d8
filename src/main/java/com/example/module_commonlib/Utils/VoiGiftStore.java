/*
 * Keeps a per-user list of gift ids in preferences, keyed by the stored userId. saveGiftIds stores
 * the list once and sets a flag, addGiftId appends ids, and isGiftIdSaved checks membership.
 * setupRollingText configures a digit-scrolling animation.
 */
package com.example.module_commonlib.Utils;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;

import java.util.List;

public class VoiGiftStore {

    /**
     *  首次获取VOI礼物列表时记录所有id
     */
    public static void saveGiftIds(List<Integer> giftId){
        String preferenceKey="VoiGiftIsPull_"+ PreferenceUtil.getString("userId");
        boolean isPullId=PreferenceUtil.getBoolean(preferenceKey);
        // Only the first non-empty list is stored; once the flag is true, later lists never
        // replace it.
        if(ListUtils.isNotEmpty(giftId) && !isPullId){
            PreferenceUtil.setList("VoiGiftIds_"+PreferenceUtil.getString("userId"),giftId);
            PreferenceUtil.setBoolean(preferenceKey,true);
        }

    }

    /**
     *  判断送礼礼物id是否是voi礼物
     */
    public static boolean isGiftIdSaved(int giftId){
        boolean isExist=false;
        String preferenceKey="VoiGiftIds_"+PreferenceUtil.getString("userId");
        List<Integer>list=PreferenceUtil.getList(preferenceKey,Integer.class);
        for(Integer id : list){
            if(giftId==id){
                isExist=true;
            }
        }
        return isExist;
    }

    /**
     *  VOI礼物发出后记录id
     */
    public static void addGiftId(int giftId){
        String preferenceKey="VoiGiftIds_"+PreferenceUtil.getString("userId");
        List<Integer>list=PreferenceUtil.getList(preferenceKey,Integer.class);
        // Ids are appended only when a list is already stored, and an id already present is not
        // added again.
        if(list != null){
            if(!list.contains(giftId)){
                list.add(giftId);
                PreferenceUtil.setList(preferenceKey,list);
            }
        }
    }

    /**
     *  设置滚动数字
     */
    public static void setupRollingText(RollingTextView rollingTextView, String count){
        rollingTextView.setAnimationDuration(800L);
        // Scroll-down strategy over the digits 0–9, so during the 800 ms animation each digit
        // rolls through the digits in between.
        rollingTextView.setCharStrategy(com.yy.mobile.rollingtextview.strategy.Strategy.a(Direction.SCROLL_DOWN));
        rollingTextView.addCharOrder("0123456789");
        rollingTextView.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        rollingTextView.setText(count, true);
    }
}
