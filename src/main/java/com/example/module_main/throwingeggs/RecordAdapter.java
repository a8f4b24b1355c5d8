/*
 * Lists Zd_recordModel records as rows with two text lines, a rounded user avatar and a rounded
 * gift image. bindHolder builds a gift line from the gettitle string, the gift name and the count.
 * It places that line according to whether the record carries a user name. Holders are
 * non-recyclable, and setItems replaces the list and redraws everything.
 */
package com.example.module_main.throwingeggs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.Zd_recordModel;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Zd_recordModel> items = new ArrayList<>();

    public RecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself, not a copy; it must not be null, since getItemCount reads its
     * size.
     */
    public void setItems(List<Zd_recordModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    @NonNull
    public RecordViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int i) {
        View rowView = View.inflate(context, R.layout.zd_recordcell, null);
        RecordViewHolder rowHolder = new RecordViewHolder(rowView);
        // Non-recyclable holders stay out of the recycled-view pool, so views bound for one record
        // are not handed to another.
        rowHolder.setIsRecyclable(false);
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        bindHolder(recordViewHolder, i);
    }

    public void bindHolder(@NonNull RecordViewHolder holder, int i) {
        Zd_recordModel mzd_recordModel = items.get(i);

        String userIcon = mzd_recordModel.getUserIcon();
        String userName = mzd_recordModel.getUserName();
        String giftName = mzd_recordModel.getGiftName();
        long giftNum = mzd_recordModel.getGiftNum();

        // When StringUtils.isNotNullOrEmpty returns false for the user name, the gift line becomes
        // the title and the record time the subtitle. Otherwise the name is the title and the gift
        // line is the subtitle. With gift name Rose and count 3, the gift line reads the gettitle
        // text, a space, then "Rose * 3".
        if (!StringUtils.isNotNullOrEmpty( userName)){
            holder.nameText.setText(context.getString(R.string.gettitle)+" "+giftName+" * "+giftNum);
            holder.descText.setText(mzd_recordModel.getTime());
        }else {
            holder.nameText.setText(userName);
            holder.descText.setText(context.getString(R.string.gettitle)+" "+giftName+" * "+giftNum);
        }

        // Both images get the same placeholder, the same 1dp value converted to pixels and the
        // same color; only the URL and target view differ.
        ImageLoadHelper.loadRounded(
                context,
                userIcon,
                R.mipmap.img_head_mindle,
                holder.avatar,
                DensityUtils.dp2px(context, 1.0F),
                ContextCompat.getColor(context, R.color.color_F1A55A));

        ImageLoadHelper.loadRounded(
                context,
                mzd_recordModel.getGiftUrl(),
                R.mipmap.img_head_mindle,
                holder.giftIcon,
                DensityUtils.dp2px(context, 1.0F),
                ContextCompat.getColor(context, R.color.color_F1A55A));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView avatar;
        private TextView descText;
        private ImageView giftIcon;

        public RecordViewHolder(View root) {
            super(root);

            nameText = root.findViewById(R.id.name);
            descText = root.findViewById(R.id.des);
            avatar = root.findViewById(R.id.icon0);
            giftIcon = root.findViewById(R.id.gifticon);
        }
    }
}
