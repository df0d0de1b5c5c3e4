/*
 * Shows a list of mediation Item objects as rows of the mediation_item layout in a RecyclerView.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its views once. onBindViewHolder
 * then fills those views from the Item at that position through the holder's setters, and it
 * highlights the row whose item reports isCurrentNetIdx. The list is held by reference, so changes
 * to it are shown once the adapter is notified.
 */
package com.prilatec.sdk.arpm.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilatec.sdk.R;
import com.prilatec.sdk.arpm.model.Item;

import java.util.List;

/**
 * Class RecyclerView's Adapter
 */
public class MyAdapterRecyclerView extends RecyclerView.Adapter<MyAdapterRecyclerView.MyViewHolder> {

    /**
     * Read on every bind and count call; it may be null, which getItemCount treats as an empty
     * list.
     */
    public List<Item> mediationList;
    public String region;

    public MyAdapterRecyclerView(List<Item> mediationList, String region) {
        this.mediationList = mediationList;
        this.region = region;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mediation_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Item item = mediationList.get(position);

        // Both branches set the background because holders are reused: without the white reset, a
        // row recycled from the highlighted item would keep its highlight.
        if (item.isCurrentNetIdx()) {
            holder.setCurrentLayoutColor();
        } else {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.setAreaNoText(item);
        holder.setNetNmText(item);
        holder.setMsgText(item);
        holder.setNetIdx(item);
        holder.setAdvIdx(item);
        holder.setAdState(item);
        holder.setWeight(item);
    }

    @Override
    public int getItemCount() {
        if (mediationList == null) return 0;
        return mediationList.size();
    }


    /**
     * ViewHolder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public TextView areaNo;
        public TextView netNm;
        public TextView msg;
        public TextView netIdx;
        public TextView advIdx;
        public TextView adState;
        public TextView weight;

        /**
         * Looks up the row's views once per holder, so each bind only sets text and color.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
            areaNo = (TextView) itemView.findViewById(R.id.areaNoText);
            netNm = (TextView) itemView.findViewById(R.id.netNmText);
            msg = (TextView) itemView.findViewById(R.id.msgText);
            netIdx = (TextView) itemView.findViewById(R.id.netIdxText);
            advIdx = (TextView) itemView.findViewById(R.id.advIdxText);
            adState = (TextView) itemView.findViewById(R.id.adStateText);
            weight = (TextView) itemView.findViewById(R.id.weightText);
        }

        public void setAdState(Item item) {
            adState.setText(item.getAdState());
        }

        public void setAdvIdx(Item item) {
            advIdx.setText(item.getAdvIdx());
        }

        public void setAreaNoText(Item item) {
            areaNo.setText(item.getAreaNo());
        }

        /**
         * Highlight color for the current item's row; onBindViewHolder sets every other row back
         * to white.
         */
        public void setCurrentLayoutColor() {
            itemLayout.setBackgroundColor(Color.parseColor("#ffe8bb"));
        }

        public void setMsgText(Item item) {
            // Admin rows add the fill rate: an eCPM of 1.5 with a fill of 80 gives "eCPM : 1.5  |
            // FR : 80", while other rows show only "eCPM : 1.5".
            if (item.isAdmin()) {
                msg.setText("eCPM : " + item.getEcpm() + "  |  FR : " + item.getFill());
            } else { // The fill rate is shown to admins only.
                msg.setText("eCPM : " + item.getEcpm());
            }
        }

        public void setNetIdx(Item item) {
            netIdx.setText(item.getNetIdx());
        }

        public void setNetNmText(Item item) {
            netNm.setText(item.getNetNm());
        }

        public void setWeight(Item item) {
            weight.setText(item.getWeight());
        }
    }

}
