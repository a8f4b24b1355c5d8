/*
 * Shows one page of a shared gift list in a grid. Each adapter instance gets the whole list plus a
 * page index and a page size, and maps its local positions 0..getCount()-1 to list indices by
 * adding page * pageSize. getView reuses rows through a holder kept in the view tag and fills each
 * row with the gift's name and icon.
 */
package com.example.module_main.cores.activity.order.rejectorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class GiftGridAdapter extends BaseAdapter {
    private Context context;
    private List<GiftItem> items;
    /**
     * Zero-based page. With pageSize 8, page 2 starts at list index 16.
     */
    private int page;//第几页
    private int pageSize;

    public GiftGridAdapter(Context context, List<GiftItem> list, int curPage, int pageSize) {
        this.context = context;
        this.items = list;
        this.page = curPage;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // A full page reports pageSize and the last page reports the remainder. Example with 20
        // items and pageSize 8: pages 0 and 1 give 8 (20 > 8, 20 > 16), and page 2 gives 20 - 16 =
        // 4.
        return items.size() > (page + 1) * pageSize ? pageSize : (items.size() - page * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return getPageItem(position);
    }

    public GiftItem getPageItem(int position) {
        return items.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute list index, so ids stay distinct across adapters that share one
        // list.
        return position + page * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        GiftViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            holder = new GiftViewHolder();
            view = View.inflate(context, R.layout.chat_gift_gridview_itemlay, null);
            holder.nameText = (TextView) view.findViewById(R.id.vc_gift_name_tv);
            holder.iconView = (ImageView) view.findViewById(R.id.vc_gift_icon_iv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GiftViewHolder) view.getTag();
        }
        int realPosition = position + page * pageSize;
        // Concatenating with "" shows a null name as the text "null" instead of passing null to
        // setText.
        holder.nameText.setText("" + items.get(realPosition).getName());

        ImageLoadHelper.loadNoCache(context, items.get(realPosition).getIconUrl(), holder.iconView);
        return view;
    }

    static class GiftViewHolder {
        private TextView nameText;
        private ImageView iconView;
    }
}
