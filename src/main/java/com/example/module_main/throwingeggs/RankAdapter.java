/*
 * Shows a ranking list of Zd_recordModel rows in a RecyclerView, each with a name, a price, a rank
 * mark, a level and a rounded avatar. setItems swaps in the list and redraws. bindHolder reads the
 * row at its position and picks a medal image for the first three places and a numeric rank for
 * the rest. Holders are made non-recyclable, so each row keeps its own inflated view.
 */
package com.example.module_main.throwingeggs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.bean.Zd_recordModel;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Medal drawables for positions 0, 1 and 2, loaded once in the constructor and indexed
     * directly by adapter position.
     */
    private Drawable[] rankIcons;
    private List<Zd_recordModel> items = new ArrayList<>();

    public RankAdapter(Context context) {
        this.context = context;

        rankIcons = new Drawable[]{
                context.getDrawable(R.mipmap.ohb1),
                context.getDrawable(R.mipmap.ohb2),
                context.getDrawable(R.mipmap.ohb3)
        };
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show only after
     * another notify. The list must not be null, because getItemCount calls size on it.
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
    public RankViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int i) {
        View rowView = View.inflate(context, R.layout.zd_ohbcell, null);
        RankViewHolder rowHolder = new RankViewHolder(rowView);
        // A non-recyclable holder stays out of the recycled-view pool, so views bound for one
        // position are not reused for another.
        rowHolder.setIsRecyclable(false);
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        RankViewHolder rankViewHolder = (RankViewHolder) holder;
        bindHolder(rankViewHolder, i);
    }

    public void bindHolder(@NonNull RankViewHolder holder, int i) {
        Zd_recordModel mzd_recordModel = items.get(i);
        String userIcon = mzd_recordModel.getUserIcon();
        int level = mzd_recordModel.getLevel();
        int price = mzd_recordModel.getPrice();
        holder.nameText.setText(mzd_recordModel.getUserName());
        holder.priceText.setText(String.valueOf(price));

        // Positions 0 to 2 get a medal image and no text; later positions show a one-based number
        // with no background, so position 3 displays "4". Each branch resets what the other one
        // sets.
        if (i > 2) {
            holder.rankText.setText(Integer.toString(i + 1));
            holder.rankText.setBackground(null);
        } else {
            holder.rankText.setText("");
            holder.rankText.setBackground(rankIcons[i]);
        }
        // setLevel always makes the level text visible and writes "LV." plus the number, so level
        // 12 gives "LV.12".
        holder.setLevel(level);

        // 加载头像
        ImageLoadHelper.loadRounded(
                context,
                userIcon,
                com.example.module_commonlib.R.mipmap.img_head_mindle,
                holder.avatar,
                DensityUtils.dp2px(context, 1.0F),
                ContextCompat.getColor(context, R.color.color_F1A55A));
    }

    @Override
    public int getItemCount() {

        return items.size();
    }


    class RankViewHolder extends RecyclerView.ViewHolder {

        private TextView levelText;
        private ImageView levelIcon;
        private TextView nameText;
        private ImageView avatar;
        private TextView rankText;
        private TextView priceText;

        public RankViewHolder(View root) {
            super(root);

            nameText = root.findViewById(R.id.name);
            rankText = root.findViewById(R.id.tvrank);
            levelText = root.findViewById(R.id.preson_level_tv);
            levelIcon = root.findViewById(R.id.preson_level_iv);
            avatar = root.findViewById(R.id.icon0);
            priceText = root.findViewById(R.id.tvprice);
        }

        /**
         * Shows the level label and lets CommonUtils choose the icon for the same level value.
         */
        public void setLevel(int level) {
            levelText.setVisibility(View.VISIBLE);
            levelText.setText("LV." + level);
            CommonUtils.setNobilityLevelIcon(level, levelIcon);
        }
    }
}
