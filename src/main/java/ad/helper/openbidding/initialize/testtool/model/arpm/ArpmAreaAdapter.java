/*
 * Shows ARPM areas as a two-level list: each row of the outer RecyclerView is one ad-type group,
 * and binding that row builds an inner RecyclerView whose adapter lists the group's zones. The
 * outer adapter holds the group list, filled through addItem or setItems, and one
 * ZoneItemClickListener. Every inner adapter reads that listener through its enclosing instance
 * when a zone row is tapped. Because it is read at click time, the listener can be set before or
 * after rows are bound.
 */
package ad.helper.openbidding.initialize.testtool.model.arpm;

import ad.helper.openbidding.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ArpmAreaAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for the rows. setItems stores the caller's list itself, so later changes to
     * that list show up here. Neither addItem nor setItems notifies the RecyclerView, so callers
     * must refresh it after changing items.
     */
    List<ArpmAreaItemData> areaList = new ArrayList<>();

    public ArpmAreaItemData getItem(int position) {
        return areaList.get(position);
    }

    /**
     * Raw-typed override needed because the adapter is declared without a holder type. The cast
     * holds because onCreateViewHolder only returns AreaViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((AreaViewHolder) holder, position);
    }

    public void onBindViewHolder(AreaViewHolder holder, int position) {
        ArpmAreaItemData areaitemData = areaList.get(position);
        // A fresh zone adapter is built on every bind, so a recycled row does not keep the
        // previous area's zones. The adapter uses the area item's own zone list, not a copy.
        ArpmZoneAdapter zoneAdapter = new ArpmZoneAdapter();
        // The cast requires getZoneitemlist to return an ArrayList, which parseAreaList in
        // ArpmManager supplies.
        zoneAdapter.setItems((ArrayList<ArpmZoneItemData>) areaitemData.getZoneitemlist());

        // The layout manager is also replaced on each bind, since the inner RecyclerView needs one
        // to lay out its adapter's rows.
        holder.recycler_area.setLayoutManager(new LinearLayoutManager(holder.recycler_area.getContext(), LinearLayoutManager.VERTICAL, false));
        holder.recycler_area.setAdapter(zoneAdapter);

        holder.tv_type.setText(areaitemData.getAdtype());
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.arpm_area_item_layout, null);
        return new AreaViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return areaList.size();
    }

    /**
     * Shared by every ArpmZoneAdapter created by this instance; while it is null, zone taps do
     * nothing.
     */
    private ZoneItemClickListener itemClickListener = null;

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_type;
        public RecyclerView recycler_area;

        public AreaViewHolder(View v) {
            super(v);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
            recycler_area = (RecyclerView) v.findViewById(R.id.rv_area);
        }
    }

    /**
     * Non-static inner class, so its click handler can reach itemClickListener of the outer
     * adapter that created it.
     */
    public class ArpmZoneAdapter extends RecyclerView.Adapter {
        private List<ArpmZoneItemData> zoneList = new ArrayList<>();

        /**
         * Private, so only the outer adapter builds zone adapters, each tied to that outer
         * instance.
         */
        private ArpmZoneAdapter() {}

        public ArpmZoneItemData getItem(int position) {
            return zoneList.get(position);
        }

        /**
         * Appends to zoneList. After setItems, that is the area item's own list, so the area item
         * changes too.
         */
        public void addItemCount(ArpmZoneItemData data) {
            zoneList.add(data);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder((ZoneViewHolder)holder, position);
        }

        /**
         * fPosition and itemData are captured when the row is bound, so a click reports the zone's
         * position within this area's list as of bind time.
         */
        public void onBindViewHolder(ZoneViewHolder holder, final int fPosition) {
            final ArpmZoneItemData itemData = zoneList.get(fPosition);
            holder.tv_area_name.setText(itemData.getAreaname());
            holder.tv_zone_id.setText(itemData.getZoneid());

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(itemData, fPosition);
                    }
                }
            });
        }

        @Override
        public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zone_item_layout, null);
            return new ZoneViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return zoneList.size();
        }

        public List<ArpmZoneItemData> getItems() {
            return zoneList;
        }

        /**
         * Keeps the given list by reference rather than copying it.
         */
        public void setItems(ArrayList<ArpmZoneItemData> list) {
            zoneList = list;
        }

        public class ZoneViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_area_name;
            public TextView tv_zone_id;
            public RelativeLayout layout;

            public ZoneViewHolder(View v) {
                super(v);
                tv_area_name = (TextView) v.findViewById(R.id.tv_area_name);
                tv_zone_id = (TextView) v.findViewById(R.id.tv_area_zone_id);
                layout = (RelativeLayout) v.findViewById(R.id.zone_item_layout);
            }
        }
    }

    public void addItem(ArpmAreaItemData data) {
        areaList.add(data);
    }
    public void setItems(ArrayList<ArpmAreaItemData> items) {
        areaList = items;
    }

    public void setItemClickListener(ZoneItemClickListener clickListener){
        itemClickListener = clickListener;
    }
}
