package com.example.module_voicerooms.voicefragment.quickSend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.module_voicerooms.R;
import com.tencent.qcloud.uikit.bean.VcGiftNumBean;

import java.util.List;

/**
 * Spinner adapter of the quick-send package editor's gift counts: each row shows the count and
 * its name (e.g. "520 我爱你"); the last row is the entry that opens the numeric input.
 */
public class GiftNumAdapter extends BaseAdapter {
    private final Context context;
    private final List<VcGiftNumBean> giftNums;

    public GiftNumAdapter(Context context, List<VcGiftNumBean> giftNums) {
        this.context = context;
        this.giftNums = giftNums;
    }

    @Override
    public int getCount() {
        return giftNums == null ? 0 : giftNums.size();
    }

    @Override
    public VcGiftNumBean getItem(int position) {
        return giftNums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // R.layout.myspinner is the single-TextView row the package editor's other spinners use.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.myspinner, parent, false));
        VcGiftNumBean bean = getItem(position);
        String num = bean.getGiftNum() == null ? "" : bean.getGiftNum();
        textView.setText(TextUtils.isEmpty(bean.getGiftName()) ? num : num + " " + bean.getGiftName());
        return textView;
    }
}
