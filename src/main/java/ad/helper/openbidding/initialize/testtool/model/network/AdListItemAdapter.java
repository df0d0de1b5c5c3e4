/*
 * Binds AdListItem entries to rows of a BaseAdapter list, showing each item's logo, name and
 * version and passing row clicks to one optional listener. Items are only appended, and each
 * item's position doubles as its id.
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import ad.helper.openbidding.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

//광고 리스트 어댑터

public class AdListItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Filled by addItem; nothing here calls notifyDataSetChanged, so items added after the list is
     * shown appear only once the caller notifies.
     */
    private ArrayList<AdListItem> items = new ArrayList<>();
    private ItemClickListener itemClickListener = null;

    public AdListItemAdapter() {
    }

    public void addItem(AdListItem item) {
        items.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Taken from the parent on every call, so the adapter needs no context before its first
        // row is drawn.
        this.context = parent.getContext();
        final AdListItem listViewItem = items.get(position);


        // A recycled convertView is reused as it is; the texts, logo and click listener below are
        // set again for each position, so none carry over from the row it showed before.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.ads_item_layout, parent, false);
        }

        //UI위치로 끌어오기
        final RelativeLayout itemLayout = convertView.findViewById(R.id.layout_item);
        final ImageView logo = convertView.findViewById(R.id.iv_logo);
        final TextView name = convertView.findViewById(R.id.tv_ad_name);
        final TextView version = convertView.findViewById(R.id.tv_ad_version);

        //썸네일 추가
        logo.setImageDrawable(listViewItem.getLogo());
        name.setText(listViewItem.getName());
        version.setText(listViewItem.getVersion());

        final View finalConvertView = convertView;
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The second argument is the id of layout_item, which is the same for every
                    // row, so the clicked row is told apart by the view passed first.
                    itemClickListener.onItemClick(finalConvertView, itemLayout.getId());
                }
            }
        });

        return convertView;
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
