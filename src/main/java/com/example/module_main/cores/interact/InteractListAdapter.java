/*
 * Shows a list of skill models as rows with icon, name, text, price and a state label, and reports
 * taps on a row's action button or delete icon to one listener. The list arrives through
 * setSkills, and each row reads its model back from that list by adapter position when bound or
 * clicked. The listener receives the model plus an action code: 1 for delete, 0 for the action
 * button. The action button only reaches the listener for models whose state is 2 or more; lower
 * states show a toast instead.
 */
package com.example.module_main.cores.interact;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制技能 适配器
 */
public class InteractListAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so rows can be counted before setSkills is first called.
     */
    private List<SkillNewInfoResponse.skillModel> skills = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds only the holder bound most recently; onBindViewHolder overwrites it on each bind.
     */
    private InteractViewHolder holder = null;
    /**
     * Optional; both click handlers skip the callback while it is null.
     */
    private InteractActivity.SkillItemClickListener listener;


    public InteractListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference with the caller's list. A previous, different list is cleared first, so a
     * list passed in earlier ends up empty. A null list gives zero rows, per getItemCount.
     */
    public void setSkills(List<SkillNewInfoResponse.skillModel> skills) {
        if (this.skills != null && this.skills != skills) {
            this.skills.clear();
        }
        this.skills = skills;
        notifyDataSetChanged();
    }

    public void setListener(InteractActivity.SkillItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false, so RecyclerView attaches the row itself.
        RecyclerView.ViewHolder holder = new InteractViewHolder(LayoutInflater.from(context).inflate(R.layout.item_interact_layout, parent, false));
        holder.setIsRecyclable(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder inHolder, int position) {

        // The cast relies on onCreateViewHolder being the only source of holders.
        holder = (InteractViewHolder) inHolder;
        holder.bind(inHolder);
    }

    @Override
    public int getItemCount() {
        return skills != null ? skills.size() : 0;
    }

    class InteractViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;
        private TextView content;
        private TextView price;
        private TextView status;
        private TextView button;
        private ImageView deleteButton;


        public InteractViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tvtitle);
            content = view.findViewById(R.id.tvcontent);
            price = view.findViewById(R.id.tvprice);
            status = view.findViewById(R.id.tvstatus);
            button = view.findViewById(R.id.tvbtn);
            deleteButton = view.findViewById(R.id.ivdelete);
            // Delete taps pass code 1 together with this row's model.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model index is taken as one below the adapter position, the same rule
                    // bind uses.
                    int position = InteractViewHolder.this.getAdapterPosition() - 1;

                    if (listener != null) {
                        listener.onItemClick(skills.get(position), 1);
                    }
                }
            });

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = InteractViewHolder.this.getAdapterPosition() - 1;
                    // States 2 and above unlock the action; for example state 1 shows the
                    // notcontrol toast and the listener is not called.
                    if (skills.get(position).getState() >= 2) {
                        if (listener != null) {
                            listener.onItemClick(skills.get(position), 0);
                        }
                    } else {
                        ToastUtils.showShortToast(context.getString(R.string.notcontrol));
                    }
                }
            });


        }

        public void bind(RecyclerView.ViewHolder holder) {

            // Looks the model up at the current adapter position less one, not the position
            // onBindViewHolder received.
            int position = InteractViewHolder.this.getAdapterPosition() - 1;

            SkillNewInfoResponse.skillModel skillModel = skills.get(position);

            // A null entry leaves the row's views as they were from any earlier bind.
            if (null == skillModel) {
                return;
            }

            ImageLoadHelper.loadFitXy(TUIKit.getAppContext().getApplicationContext(), skillModel.getIconUrl(), R.mipmap.img_head_mindle, icon);

            title.setText(skillModel.getName());
            content.setText(skillModel.getExplain());
            // Integer division drops the remainder: a gift price of 1999 shows 19 followed by the
            // GuguBean_account_balance string.
            price.setText(skillModel.getGiftPrice().longValue() / 100L + context.getString(R.string.GuguBean_account_balance));

            // States 0 and 1 differ only in status text; 2 and any other value also set the button
            // text, and only the else branch uses the interact_btn1 background.
            if (skillModel.getState() == 0) {
                status.setText(context.getString(R.string.interactstatus0));
                status.setVisibility(View.VISIBLE);
                button.setBackground(context.getDrawable(R.mipmap.interact_btn0));


            } else if (skillModel.getState() == 1) {
                status.setText(context.getString(R.string.interactstatus1));
                status.setVisibility(View.VISIBLE);
                button.setBackground(context.getDrawable(R.mipmap.interact_btn0));


            } else if (skillModel.getState() == 2) {
                status.setText(context.getString(R.string.interact_failed));
                status.setVisibility(View.VISIBLE);
                button.setText(context.getString(R.string.interactstatus2));
                button.setBackground(context.getDrawable(R.mipmap.interact_btn0));

            } else {
                status.setVisibility(View.VISIBLE);
                status.setText(context.getString(R.string.interactstatus3));
                button.setText(context.getString(R.string.interactstatus4));
                button.setBackground(context.getDrawable(R.mipmap.interact_btn1));
            }
        }
    }


}
