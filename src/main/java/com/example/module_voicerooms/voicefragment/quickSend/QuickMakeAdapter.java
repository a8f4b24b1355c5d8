/*
 * Edits quick-send awards in a RecyclerView, one editable row per award. Each spinner, switch and
 * text change is written straight into the VoiQuickAward objects in the shared awards list.
 * setData supplies the awards together with gift, gift-name and gift-count lists that must line up
 * with each other. Each row's handlers read their award as awards.get(getAdapterPosition() - 1).
 * currentGift and currentDoubleGift create gift beans on demand from the first entry of giftList,
 * so giftList must be non-empty before a row is bound. Confirm and delete clicks pass the award
 * and its index to the AwardActionListener.
 */
package com.example.module_voicerooms.voicefragment.quickSend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_voicerooms.R;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftNumBean;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuickMakeAdapter extends RecyclerView.Adapter{
    private LayoutInflater  inflater;
    private Context  context;
    private QuickMakeFragmentDialog.AwardActionListener listener;
    private List<QuickSendResponse.VoiQuickAward> awards = new ArrayList<>();
    /**
     * Points at whichever holder was bound most recently, because every onBindViewHolder call
     * overwrites it.
     */
    private QuickMakeViewHolder currentHolder = null;
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList = new ArrayList<>();
    private List<String> giftNames = new ArrayList<>();
    private List<VcGiftNumBean> giftNums = new ArrayList<>();

    public QuickMakeAdapter(Context context, QuickMakeFragmentDialog.AwardActionListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list references, not copies, so later addAward and removeAward calls change
     * the caller's awards list. names must match giftList index for index, because the gift
     * spinner's position is used directly as an index into giftList.
     */
    public void setData(List<QuickSendResponse.VoiQuickAward> awards, List<VcGiftInfoBean.GiftListBean.ListBean> giftList
                        , List<String> names, List<VcGiftNumBean> giftNums) {
        this.awards = awards;
        this.giftList=giftList;
        this.giftNames=names;
        this.giftNums=giftNums;
        notifyDataSetChanged();
    }

    public void addAward(QuickSendResponse.VoiQuickAward award) {
        awards.add(award);
        notifyDataSetChanged();
    }

    /**
     * The index is into awards, so it is one less than the row's adapter position used in the
     * handlers below. An out-of-range index throws IndexOutOfBoundsException.
     */
    public void removeAward(int index) {
        awards.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Only this field sees the new list: it is used for the last-entry check and for parsing
     * counts. Count spinners in existing holders keep the GiftNumAdapter built over the list
     * present when each holder was created.
     */
    public void setGiftNums(List<VcGiftNumBean> giftNums) {
        this.giftNums=giftNums;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        QuickMakeViewHolder holder = new QuickMakeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_kuaijie_make_layout,viewGroup,false));
        holder.setIsRecyclable(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        currentHolder = (QuickMakeViewHolder) viewHolder;
        currentHolder.bind(viewHolder);
    }

    @Override
    public int getItemCount() {
        return awards!=null? awards.size():0;
    }

    class QuickMakeViewHolder extends RecyclerView.ViewHolder{
        private Spinner typeSpinner;
        private Spinner giftSpinner;
        private Spinner giftCountSpinner;
        private TextView deleteView;
        private TextView sureView;
        private EditText nameEdit;
        private Switch statusSwitch;
        private ViewGroup priceGroup;
        private ViewGroup noDoubleGroup;
        private TextView switchNameView;
        private TextView totalView;
        private GiftNumAdapter giftAdapter;
        private ArrayAdapter<String> spareAdapter;
        private ArrayAdapter<String> giftNameAdapter;
        private GiftNumAdapter giftNumAdapter;


        public QuickMakeViewHolder(View itemView) {
            super(itemView);
            typeSpinner = itemView.findViewById(R.id.spinnertype);
            giftSpinner = itemView.findViewById(R.id.spinnergift);
            noDoubleGroup = itemView.findViewById(R.id.nodoublegroup);
            giftCountSpinner = itemView.findViewById(R.id.spinnergiftcount);
            deleteView = itemView.findViewById(R.id.tvdelete);
            sureView = itemView.findViewById(R.id.tvsure);
            nameEdit = itemView.findViewById(R.id.nameetv);
            statusSwitch = itemView.findViewById(R.id.switch1);
            priceGroup = itemView.findViewById(R.id.pricegroup);
            totalView = itemView.findViewById(R.id.tvtotal);
            switchNameView = itemView.findViewById(R.id.switchname);

            statusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Adapter position minus one is the award index that every handler in this
                    // holder uses. Checking sets status 1, unchecking sets 0, and the label text
                    // follows the stored status.
                    int pos = getAdapterPosition()-1;
                    QuickSendResponse.VoiQuickAward award = awards.get(pos);
                    if (isChecked) award.setStatus(1);
                    else  award.setStatus(0);
                    switchNameView.setText(award.getStatus()==1? context.getString(R.string.quickswitch):context.getString(R.string.quickswitch1));
                }
            });

            ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(context,R.array.quick_typelist,R.layout.myspinner);
            typeAdapter.setDropDownViewResource(R.layout.myspinner);
            typeSpinner.setAdapter(typeAdapter);
            typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The selected spinner index is stored as the award type. Index 2 hides both
                    // groups, makes sure a double gift exists and forces doubleFee to 1.
                    int pos = getAdapterPosition()-1;
                     awards.get(pos).setType(i);
                    //套餐获得情况布局
                    noDoubleGroup.setVisibility(i==2?View.GONE:View.VISIBLE);
                    //价格布局
                    priceGroup.setVisibility(i==2?View.GONE:View.VISIBLE);
                    if (i==2) {
                        currentDoubleGift();
                        awards.get(pos).setDoubleFee(1);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            //赠送礼物列表
            giftNameAdapter = new ArrayAdapter<String>(context,R.layout.myspinner,giftNames);
            giftNameAdapter.setDropDownViewResource(R.layout.myspinner);
            giftSpinner.setAdapter(giftNameAdapter);
            giftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i is used both for the shown name in giftNames and for the stored
                    // ListBean in giftList. The total is then recomputed from the new gift.
                    QuickSendResponse.qGiftBean g = currentGift();
                    g.setGift(giftList.get(i));
                    updateTotal();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            //数量
            giftNumAdapter = new GiftNumAdapter(context,giftNums);
            giftCountSpinner.setAdapter(giftNumAdapter);
            giftCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    //末尾一项是展示拓展数字输入框的入口，需要单独处理
                    QuickSendResponse.qGiftBean g = currentGift();
                    // countPos is saved before the branch, so a choice of the last entry is
                    // remembered too.
                    g.setCountPos(i);
                    // With five entries in giftNums, positions 0 to 3 parse their number into the
                    // count and refresh the total. Position 4 only posts the "shownumbord" event
                    // and leaves the count as it was. getGiftNum must be a decimal integer string,
                    // or parseInt throws NumberFormatException.
                    if (i>=giftNums.size()-1) {
                        EventBus.getDefault().post(new PubEventBusBean("shownumbord"));
                    } else {
                         g.setCount(Integer.parseInt(giftNums.get(i).getGiftNum()));
                         updateTotal();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            sureView.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    int pos = getAdapterPosition()-1;
                    QuickSendResponse.VoiQuickAward award = awards.get(pos);
                    String name = nameEdit.getText().toString();
                    // An empty name shows a toast and leaves the award untouched. Otherwise the
                    // name is stored and onAwardChange receives the award and its index.
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShortToast(context.getString(R.string.quicknamenull));
                        return;
                    }
                    award.setName(name);
                    if (listener!=null) listener.onAwardChange(award,pos);
                }

                @Override
                protected void onFastClick(View v) {

                }
            });

            deleteView.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Passes the award and its index to onAwardSubmit. This adapter does not
                    // remove the row itself; removeAward must be called for that.
                    int pos = getAdapterPosition()-1;
                    if (listener!=null) listener.onAwardSubmit(awards.get(pos),pos);
                }

                @Override
                protected void onFastClick(View v) {

                }
            });

        }

        /**
         * Returns the award's existing gift1 if it has one. Otherwise it builds one from
         * giftList.get(0) with the arguments 1, 0, 0, attaches it to the award and returns it, so
         * repeated calls return the same bean.
         */
        private QuickSendResponse.qGiftBean currentGift() {
            int pos = getAdapterPosition() - 1;
            QuickSendResponse.VoiQuickAward award = awards.get(pos);
            if (award != null && award.getGift1() != null) {
                return award.getGift1();
            }
            QuickSendResponse.qGiftBean gift = new QuickSendResponse.qGiftBean(giftList.get(0),  1, 0,0);
            award.setGift1(gift);
            return gift;
        }

        /**
         * Same on-demand creation as currentGift, but for the double gift slot, also seeded from
         * giftList.get(0).
         */
        private QuickSendResponse.qGiftBean currentDoubleGift() {
            int pos = getAdapterPosition() - 1;
            QuickSendResponse.VoiQuickAward award = awards.get(pos);
            if (award != null && award.getDoubleGift1() != null) {
                return award.getDoubleGift1();
            }
            QuickSendResponse.qGiftBean gift = new QuickSendResponse.qGiftBean(giftList.get(0),  1,  0,0);
            award.setDoubleGift1(gift);
            return gift;
        }

        /**
         * Also makes sure the double gift exists. The total multiplies gugudou by count before
         * dividing by 100, so gugudou 1500 and count 3 give 4500 / 100 = 45. If the gift has no
         * ListBean, the previous text stays.
         */
        private void updateTotal() {
            QuickSendResponse.qGiftBean gift = currentGift();
            currentDoubleGift();
            VcGiftInfoBean.GiftListBean.ListBean g = gift.getGift();
            if (g != null) {
                long total = g.getGugudou() *  gift.getCount() / 100L;
                totalView.setText(String.valueOf(total));
            }
        }

        public void bind(RecyclerView.ViewHolder holder) {
            int pos = getAdapterPosition()-1;
            QuickSendResponse.VoiQuickAward award = awards.get(pos);
            if (award == null) {
                return;
            }
            // Every bind sets doubleFee to 1 for type 2 and to 0 otherwise.
            award.setDoubleFee(award.getType()==2?1:0);
            // The stored type must be a valid index into quick_typelist.
            typeSpinner.setSelection(award.getType());
            noDoubleGroup.setVisibility(award.getType()==2?View.GONE:View.VISIBLE);
            priceGroup.setVisibility(award.getType()==2?View.GONE:View.VISIBLE);
            //默认套餐名称为空
            nameEdit.setText(TextUtils.isEmpty(award.getName())?"":award.getName());
            statusSwitch.setChecked(award.getStatus()==1);
            switchNameView.setText(award.getStatus()==1? context.getString(R.string.quickswitch):context.getString(R.string.quickswitch1));
            // Runs before the spinner selections below, so both gift beans exist by the time
            // currentGift is read again.
            updateTotal();
            QuickSendResponse.qGiftBean g = currentGift();
            currentDoubleGift();
            // A stored countPos on the last entry is shown as position 0 instead, because
            // selecting the last entry makes the count listener post the number-board event.
            giftCountSpinner.setSelection(g.getCountPos()==(giftNums.size()-1)? 0 : g.getCountPos());
            giftNumAdapter.notifyDataSetChanged();

            giftSpinner.setSelection(g.getNamePos());
            giftNameAdapter.notifyDataSetChanged();

        }
    }
}
