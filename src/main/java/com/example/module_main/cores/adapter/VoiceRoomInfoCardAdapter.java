/*
 * Binds one personal voice-room card per VoiceRoomBean: room name, tag, cover image and a status
 * line with an icon. The live status picks between two displays. A value of 1 shows the time info
 * with the offline icon, and any other value shows the online count with the online icon.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_main.R;

import java.util.List;

public class VoiceRoomInfoCardAdapter extends BaseQuickAdapter<PersonnalInfoResponse.VoiceRoomBean, BaseViewHolder> {
    public VoiceRoomInfoCardAdapter(@Nullable List<PersonnalInfoResponse.VoiceRoomBean> data) {
        super(R.layout.item_personal_voice_room,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PersonnalInfoResponse.VoiceRoomBean item) {
        bindRoom(helper,item);
    }

    /**
     * 绑定房间
     */
    protected void bindRoom(BaseViewHolder helper, final PersonnalInfoResponse.VoiceRoomBean item) {
        helper.setText(R.id.tv_voice_room_name,item.getRoomName())
                .setText(R.id.tv_voice_room_lable,item.getTagName());
        ImageView view=helper.getView(R.id.iv_itme_img);
        // Glide is given the application context, so the cover load is tied to the application
        // rather than to the hosting screen.
        Glide.with(GApplication.getAppContext()).load(item.getCoverUrl()).into(view);
        int status=item.getLiveStatus();

        // Both the text and the icon depend on the same status value and must stay in step.
        if (1==status) {
            helper.setText(R.id.tv_voice_room_online_text, ClipboardUtils.emptyIfNull(item.getTimeInfo()));
        } else {
            // For example, an online number of 12 is shown as "12人".
            helper.setText(R.id.tv_voice_room_online_text, String.format("%s人", ClipboardUtils.emptyIfNull(item.getOnlineNumber())));//在线人数
        }
        helper.setImageResource(R.id.iv_voice_room_online_static,1==status?R.mipmap.main_module_voice_offline_icon:R.mipmap.main_module_voice_online_icon);

    }
}
