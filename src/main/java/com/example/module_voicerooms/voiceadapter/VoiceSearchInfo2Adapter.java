/*
 * Binds one room member row into the item_voice_search_index2 layout: name, level text and icon,
 * avatar, gender icon, nickname frame, guest-level badge, kick-out button and role label. convert
 * casts each list item to VoiceRoomMcInfoBean and hands it to bindMcItem. The searchType given at
 * construction decides which roles have their kick-out button hidden. Row views are recycled, so
 * most fields are set or cleared on every bind. Any exception thrown while binding is caught and
 * printed, which leaves that row partly bound.
 */
package com.example.module_voicerooms.voiceadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_voicerooms.R;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;

import java.util.List;

public class VoiceSearchInfo2Adapter extends BaseQuickAdapter {
    /**
     * Fixed at construction; only the kick-out visibility switch reads it.
     */
    private String searchType;
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindMcItem(baseViewHolder,(VoiceRoomMcInfoBean) o);
    }

    /**
     * Each element of data must be a VoiceRoomMcInfoBean, because convert casts to it.
     */
    public VoiceSearchInfo2Adapter(@Nullable List<VoiceRoomMcInfoBean> data, String searchType) {
        super(R.layout.item_voice_search_index2, data);
        this.searchType = searchType;
    }

    protected void bindMcItem(BaseViewHolder helper, VoiceRoomMcInfoBean item) {
        try {
            // Rows whose user id is "0" have the recycled view's user fields cleared and its
            // buttons and label hidden.
            if (!item.getUserId().equals("0")) {
                helper.setText(R.id.tv_name, item.getUserName());
                // This id comes from the common library's R class, not from this module's R class.
                helper.setText(com.example.module_commonlib.R.id.tv_level, "LV." + item.getLevel());
                CommonUtils.setNobilityLevelIcon(item.getLevel(), (ImageView) helper.getView(R.id.img_level));
                ImageLoadHelper.loadCropped(GApplication.getAppContext(), item.getIconUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.img_head));
                ImageView img_gender = (ImageView) helper.getView(R.id.img_gender);
                ImageView img_lable = (ImageView) helper.getView(R.id.img_lable);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                LinearLayout ll_nickname = (LinearLayout) helper.getView(R.id.ll_nickname);
                // A gender other than "1" or "0" clears the icon the recycled view last had.
                if ("1".equals(item.getGender())) {
                    img_gender.setImageResource(R.mipmap.icon_man);
                } else if ("0".equals(item.getGender())) {
                    img_gender.setImageResource(R.mipmap.icon_women);
                } else {
                    img_gender.setImageDrawable(null);
                }
                TextView tv_kickout = helper.getView(R.id.tv_kikout);
                // Registering these ids routes taps to whatever OnItemChildClickListener the owner
                // sets on this adapter, with the row position.
                helper.addOnClickListener(R.id.tv_kikout);
                helper.addOnClickListener(R.id.img_head);
                // A mcStatus of 0 takes the frame URL straight from the item. Any other status
                // reads it through getNameFrameBean(), so a null frame bean throws, and the catch
                // below then skips the rest of the bind.
                if(item.getMcStatus() == 0){
                    CommonUtils.loadNinePatchBackgroundWithPadding(GApplication.getAppContext(), ll_nickname, item.getAndroidNameFrame(), tv_name);
                }else {
                    CommonUtils.loadNinePatchBackgroundWithPadding(GApplication.getAppContext(), ll_nickname, item.getNameFrameBean().getFrameUrl(), tv_name);
                }
                // Only the value 1 shows the guest-level block. Any other value hides it, so a
                // recycled row never keeps another user's badge.
                int vip  = item.getIsVipValue();
                if (1 == vip) {
                    helper.getView(R.id.rl_guest_level).setVisibility(View.VISIBLE);
                    int vipLv = item.getVipLevel();
                    LevelUtils.setGuestLevelImage(vipLv, (ImageView) helper.getView(R.id.iv_guest_grade));
                    helper.setText(R.id.tv_guest_lv, String.valueOf(vipLv));
                    helper.setText(R.id.tv_guest_name, String.valueOf(item.getVipBadge()));
                } else {
                    helper.getView(R.id.rl_guest_level).setVisibility(View.GONE);
                }
                    // Types "1" and "2" hide kick-out for roles "1" and "2". Any other type also
                    // hides it for role "3". For example, role "3" shows the button under type "1"
                    // but hides it under type "0".
                    switch (searchType){
                        case "1":
                            if (item.getRole().equals("1") || item.getRole().equals("2")) {
                                tv_kickout.setVisibility(View.GONE);
                            } else {
                                tv_kickout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "2":
                            if (item.getRole().equals("1") || item.getRole().equals("2")) {
                                tv_kickout.setVisibility(View.GONE);
                            } else {
                                tv_kickout.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            if (item.getRole().equals("1")||item.getRole().equals("2")||item.getRole().equals("3")) {
                                tv_kickout.setVisibility(View.GONE);
                            } else {
                                tv_kickout.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                // Role "5" hides the label; the other listed roles show it with their image, and
                // unlisted roles leave the label as it was.
                switch (item.getRole()) {
                    case "1":
                        img_lable.setVisibility(View.VISIBLE);
                        img_lable.setImageResource(R.mipmap.icon_fangzhu_lable);
                        break;
                    case "2":
                        img_lable.setVisibility(View.VISIBLE);
                        img_lable.setImageResource(R.mipmap.icon_zhuchi_lable);
                        break;
                    case "3":
                        img_lable.setVisibility(View.VISIBLE);
                        img_lable.setImageResource(R.mipmap.icon_fangguan_lable);
                        break;
                    case "5":
                        img_lable.setVisibility(View.GONE);
                        break;

                }
            } else {
                // Placeholder rows get the default avatar and empty texts. The same views are
                // reset that a real row would set.
                helper.setText(R.id.tv_name, "");
                helper.setText(com.example.module_commonlib.R.id.tv_level, "");
                ((ImageView) helper.getView(R.id.img_head)).setImageResource(R.mipmap.img_head_mindle);
                ((ImageView) helper.getView(R.id.img_level)).setImageDrawable(null);
                ((ImageView) helper.getView(R.id.img_gender)).setImageDrawable(null);
                helper.getView(R.id.img_lable).setVisibility(View.GONE);
                helper.getView(R.id.tv_kikout).setVisibility(View.GONE);
                helper.getView(R.id.rl_guest_level).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
