/*
 * Builds VoiceRoomMcInfoBean entries for a list of users from Tencent IM SDK data. getImUserInfo
 * requests the users' profiles and fills one bean per profile from profile fields and the custom
 * entries "sex", "seatF" and "nameF". For each user it then asks the group for that member's info
 * and copies the "roomVip" VIP fields onto the bean. Every callback is asynchronous, so beans
 * reach the shared list after getImUserInfo has returned, in the order the per-member replies
 * arrive.
 */
package com.example.module_voicerooms.voicemanage;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.qcloud.uikit.bean.VoiceDataContentLevelBean;
import com.tencent.qcloud.uikit.common.utils.GsonConvertUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimManager {

    /**
     * @param memberSeat 用户ID列表
     * @param groupChatID 群号
     */
    private void getImUserInfo(final List<String> memberSeat,final String groupChatID){
        // Shared by all nested callbacks; each bean is added by whichever member-info callback,
        // error or success, is invoked for it.
        final List<VoiceRoomMcInfoBean> imBeans = new ArrayList<>();
        TIMFriendshipManager.getInstance().getUsersProfile(memberSeat, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                // A failed profile request only logs, so no beans are built for any user.
                Logger.d("TIMFriendshipManager ","onError");

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                for (TIMUserProfile timUserProfile : timUserProfiles){
                    final VoiceRoomMcInfoBean bean = new VoiceRoomMcInfoBean();
                    bean.setUserId(timUserProfile.getIdentifier());
                    bean.setNickName(timUserProfile.getNickName());
                    // The cast narrows the SDK's level value to int.
                    bean.setLevel((int)timUserProfile.getLevel());
                    bean.setIconUrl(timUserProfile.getFaceUrl());
                    bean.setGender(getTIMSex(timUserProfile));
                    bean.setSeatF(getSeatFrame(timUserProfile));
                    bean.setNameFrameBean(getNameFrame(timUserProfile));

                    // One member-info request per user, with a single-id list, so each reply
                    // concerns only this bean's user.
                    List<String> stringList=new ArrayList<>();
                    stringList.add( timUserProfile.getIdentifier());
                    TIMGroupManagerExt.getInstance().getGroupMembersInfo(groupChatID, stringList, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                        @Override
                        public void onError(int i, String s) {
                            // On failure the bean is still added, just without VIP fields.
                            imBeans.add(bean);
                        }

                        @Override
                        public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                            // If more than one entry comes back, a later entry's VIP values
                            // overwrite an earlier one's.
                            for(int i=0;i<timGroupMemberInfos.size();i++){
                                TIMGroupMemberInfo timGroupMemberInfo=timGroupMemberInfos.get(i);
                                // VIP fields are set only when the custom map and its "roomVip"
                                // entry are present.
                                Map<String, byte[]> maps = timGroupMemberInfo.getCustomInfo();
                                byte[] roomBytes = maps == null ? null : maps.get("roomVip");
                                if (roomBytes != null) {
                                    VoiceDataContentLevelBean voiceDataContentLevelBean = GsonConvertUtils.getVoiContentBean(new String(roomBytes));
                                    bean.setVipBadge(voiceDataContentLevelBean.getB());
                                    bean.setVipLevel(voiceDataContentLevelBean.getL());
                                    bean.setIsVipValue(voiceDataContentLevelBean.getI());
                                }
                            }
                            // Added after the loop, so a member without "roomVip" is still
                            // included with profile data only.
                            imBeans.add(bean);
                        }
                    });
                }

            }
        });
    }

    /**
     * Returns the "sex" custom entry decoded as UTF-8, or an empty string when the map or entry is
     * absent; Java guarantees UTF-8 support, so the catch is not expected to run.
     */
    private String getTIMSex(TIMUserProfile imBean) {
        String sexStr ="";
        try{
            Map<String,byte[]> customInfoMap= imBean.getCustomInfo();
            if(customInfoMap!=null){
                byte[] bytes = customInfoMap.get("sex");
                if(bytes!=null){
                    sexStr= new String(bytes,"UTF-8") ;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sexStr;
    }

    /**
     * Same lookup as getTIMSex for the "seatF" entry, returning the decoded string as is; an
     * absent map or entry gives "".
     */
    private String getSeatFrame(TIMUserProfile imBean) {
        String seatFrameStr ="";
        try{
            Map<String,byte[]> customInfoMap= imBean.getCustomInfo();
            if(customInfoMap!=null){
                byte[] bytes = customInfoMap.get("seatF");
                if(bytes!=null){
                    seatFrameStr= new String(bytes,"UTF-8") ;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return seatFrameStr;
    }

    /**
     * 获取名字框信息
     */
    private VoiceRoomMcInfoBean.NameFrameBean getNameFrame(TIMUserProfile imBean) {
       // Stays null when the map or the "nameF" entry is missing, or when nameFrameParm cannot
       // parse the string.
       VoiceRoomMcInfoBean.NameFrameBean nameFrameBean=null;
        try{
            Map<String,byte[]> customInfoMap= imBean.getCustomInfo();
            if(customInfoMap!=null){
                byte[] bytes = customInfoMap.get("nameF");
                if(bytes!=null){
                    nameFrameBean=nameFrameParm(new String(bytes,"UTF-8")) ;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return nameFrameBean;
    }

    /**
     * Parses a NameFrameBean from JSON; null, empty or malformed input all give null rather than
     * an exception, so callers must handle a null frame.
     */
    private VoiceRoomMcInfoBean.NameFrameBean nameFrameParm(String json) {
        if(json!=null && !json.equals("")){
            try {
                return   new Gson().fromJson(json,VoiceRoomMcInfoBean.NameFrameBean.class);
            }catch (Exception e){
                return null;
            }
        }else {
            return null;
        }
    }

}
