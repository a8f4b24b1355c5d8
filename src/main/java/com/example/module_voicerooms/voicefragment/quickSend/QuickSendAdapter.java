/*
 * Shows a read-only list of quick-send awards that are complete enough to send, and reports a
 * tapped one to OnAwardSelectedListener. updateAwards filters the incoming awards into the
 * adapter's own list and stores the count multiplier. bind then renders each award's type label,
 * gift names, icons, counts, title background and total price. Rows read their award as
 * awards.get(getAdapterPosition() - 1).
 */
package com.example.module_voicerooms.voicefragment.quickSend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_voicerooms.R;
import com.tencent.qcloud.uikit.TUIKit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickSendAdapter extends RecyclerView.Adapter{
    private LayoutInflater  inflater;
    private Context  context;
    private List<String> typeList;
    private List<QuickSendResponse.VoiQuickAward> awards = new ArrayList<>();
    private QuickSendViewHolder currentHolder = null;
    private QuickSendFragmentDialog.OnAwardSelectedListener listener;
    private Map<Integer, String> typeNames = new HashMap<>();
    /**
     * Applies only to the totals of type 1 awards, and stays 1 until updateAwards sets it.
     */
    private int countMultiplier = 1;

    public QuickSendAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Award type is used as an index into these labels, the same array that feeds the type
        // spinner of the edit rows.
        typeList = Arrays.asList(context.getResources().getStringArray(R.array.quick_typelist));
    }

    /**
     * Walks the input from last to first, so kept awards end up in reverse order. An award is
     * dropped when its status is 0, when it is type 2 without a double gift, or when it is another
     * type and lacks gift1 or has doubleFee 1 without a double gift. Returns the number kept: four
     * awards with one dropped return 3, and an empty input returns 0.
     */
    public int updateAwards(List<QuickSendResponse.VoiQuickAward> awards, int countMultiplier){
        this.awards.clear();
        this.countMultiplier = countMultiplier;
        int delNum = 0;
        for (int i =awards.size()-1;i>=0;i--){
            QuickSendResponse.VoiQuickAward award = awards.get(i);
            if (award.getStatus()==0||((award.getType()==2&&award.getDoubleGift1()==null)||((award.getGift1()==null||(award.getDoubleFee()==1&&award.getDoubleGift1()==null))&&award.getType()!=2))) {
                delNum++;
            } else {
                this.awards.add(awards.get(i));
            }
        }
        notifyDataSetChanged();
        int total = awards.size();
        if (total>0) total-=delNum;
        return total;
    }

    public void setListener(QuickSendFragmentDialog.OnAwardSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        QuickSendViewHolder holder = new QuickSendViewHolder(LayoutInflater.from(context).inflate(R.layout.module_kjds_item,viewGroup,false));
        holder.setIsRecyclable(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        currentHolder = (QuickSendViewHolder) viewHolder;
        currentHolder.bind(viewHolder);
    }

    @Override
    public int getItemCount() {
        return awards!=null? awards.size():0;
    }

    class QuickSendViewHolder extends RecyclerView.ViewHolder{
        private TextView typeView;   //第一行左侧 套餐类型
        private TextView nameView;    //第一行右侧 套餐名称
        private ImageView giftIcon;    //套餐图标
        private ImageView doubleGiftIcon;
        private ViewGroup cellLayout;
        private ViewGroup groupLayout;
        private ViewGroup giftLayout;
        private ViewGroup doubleGiftLayout;
        private ViewGroup titleBackground;
        private TextView giftName;     //礼物名称
        private TextView doubleGiftName;
        private TextView giftCount;    //礼物数量
        private TextView doubleGiftCount;
        private TextView totalView;    //价格

        public QuickSendViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tvkuaijie);
            nameView = itemView.findViewById(R.id.cellname);
            giftIcon = itemView.findViewById(R.id.gifticon);
            doubleGiftIcon = itemView.findViewById(R.id.gifticon1);
            giftName = itemView.findViewById(R.id.giftname);
            doubleGiftName = itemView.findViewById(R.id.giftname1);
            giftCount = itemView.findViewById(R.id.giftcount);
            doubleGiftCount = itemView.findViewById(R.id.giftcount1);
            giftLayout = itemView.findViewById(R.id.giftCelllayout);
            doubleGiftLayout = itemView.findViewById(R.id.giftCelllayout1);
            totalView = itemView.findViewById(R.id.totalmoney);
            groupLayout = itemView.findViewById(R.id.groupSend);
            titleBackground=itemView.findViewById(R.id.titlebg);
            cellLayout = itemView.findViewById(R.id.celllayout);

            cellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The award index is the adapter position minus one, the same offset bind
                    // uses.
                    int pos = getAdapterPosition()-1;
                    if (listener!=null) {
                        listener.onAwardSelected(awards.get(pos));
                    }
                }
            });
        }

        public void bind(RecyclerView.ViewHolder holder) {
            int pos = getAdapterPosition()-1;
            QuickSendResponse.VoiQuickAward award = awards.get(pos);
            if (award == null) {
                return;
            }
            typeView.setText(typeList.get(award.getType()));
            nameView.setText(award.getName());

            // Names and icons come from the qGiftBean pair (gift1 and doubleGift1). Counts and
            // layout visibility come from the QuickAwardGift pair (getGift and getDoubleGift),
            // which are set separately.
            QuickSendResponse.qGiftBean gift = award.getGift1();
            QuickSendResponse.QuickAwardGift gift1 = award.getGift();

            QuickSendResponse.qGiftBean doubleGift = award.getDoubleGift1();
            QuickSendResponse.QuickAwardGift doubleGift1 = award.getDoubleGift();
            if (gift1!=null){
                giftCount.setText(String.valueOf(gift1.getCount()));
                giftLayout.setVisibility(View.VISIBLE);
            } else {
                giftLayout.setVisibility(View.GONE);
            }
            if (gift!=null){
                giftName.setText(gift.getGift().getGiftName());
                ImageLoadHelper.loadFitXy(TUIKit.getAppContext().getApplicationContext(),gift.getGift().getIconUrl(),com.example.module_main.R.mipmap.img_head_mindle, giftIcon);
            }
            // The double gift row is shown only when the double gift exists and doubleFee is 1.
            if (doubleGift1!=null&&award.getDoubleFee()==1){
                doubleGiftCount.setText(String.valueOf(doubleGift1.getCount()));
                doubleGiftLayout.setVisibility(View.VISIBLE);
            } else {
                doubleGiftLayout.setVisibility(View.GONE);
            }
            if (doubleGift!=null){
                doubleGiftName.setText(doubleGift.getGift().getGiftName());
                ImageLoadHelper.loadFitXy(TUIKit.getAppContext().getApplicationContext(),doubleGift.getGift().getIconUrl(),com.example.module_main.R.mipmap.img_head_mindle, doubleGiftIcon);
            }

            // Type 1 uses countMultiplier, type 2 doubles the price, and any other type keeps 1.
            int multiplier = 1;
            switch (award.getType()){
                case 1:
                    multiplier = countMultiplier;
                    break;
                case 2:
                    multiplier = 2;
                    break;
            }

            // Type 0 and type 1 each get their own title background; every other type shares the
            // third.
            if (award.getType()==0){
                titleBackground.setBackgroundResource(R.mipmap.kuaijietitlebg);
            }
            else if (award.getType()==1){
                titleBackground.setBackgroundResource(R.mipmap.kuaijietitlebg1);
            } else {
                titleBackground.setBackgroundResource(R.mipmap.kuaijietitlebg2);
            }

            // Divides gugudou by 100 before multiplying, so any remainder under 100 is dropped per
            // unit. For example, gugudou 1550, count 2 and type 2 give 15 * 2 * 2 = 60. The double
            // gift is added only when doubleFee is 1.
            long total = 0;
            if (gift!=null){
                total += gift.getGift().getGugudou()/ 100L * (gift.getCount()) * multiplier;
            }
            if (doubleGift!=null &&award.getDoubleFee()==1){
                total+= (doubleGift.getGift().getGugudou()/ 100L * (doubleGift.getCount())) * multiplier;
            }
            totalView.setText(String.valueOf(total).concat(context.getString(R.string.wallet_account_balance)));
        }

    }
}
