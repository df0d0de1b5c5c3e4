/*
 * Lists callback names with their counts in a RecyclerView and tints a row light blue when its
 * count is above zero. Items are added or replaced from outside, and no notify calls are made
 * here, so the caller has to make them.
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import ad.helper.openbidding.R;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CallbackItemAdapter extends RecyclerView.Adapter<CallbackItemAdapter.ViewHolder> {

    /**
     * The live backing list: getItems returns it directly, and setItems swaps in the given list,
     * so changes made outside show after the next notify.
     */
    List<CallbackItem> items = new ArrayList<>();

    public void addItem(CallbackItem item){
        items.add(item);
    }

    public CallbackItem getItem(int pos){return items.get(pos);}

    public int getItemCount(){
        return items.size();
    }

    /**
     * The value must be a decimal integer string, or parseInt throws. A positive count tints both
     * texts, and a count of zero or less restores the held view's original colors.
     */
    public void onBindViewHolder(CallbackItemAdapter.ViewHolder viewHolder, int pos){
        CallbackItem item = items.get(pos);
        viewHolder.setItem(item);
        // Example: "3" parses to 3 and tints the row, "0" resets it to the defaults, and "abc"
        // throws NumberFormatException.
        if(Integer.parseInt(item.getValue()) > 0){
            viewHolder.callbackName.setTextColor(Color.parseColor("#9DCFFF"));
            viewHolder.callbackCount.setTextColor(Color.parseColor("#9DCFFF"));
        } else {
            viewHolder.callbackName.setTextColor(viewHolder.defaultNameColors);
            viewHolder.callbackCount.setTextColor(viewHolder.defaultCountColors);
        }
    }

    @NonNull
    @Override
    public CallbackItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.callback_item_layout, parent, false);
        return new ViewHolder(view);
    }


    public List<CallbackItem> getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView callbackName;
        TextView callbackCount;
        /**
         * Captured in the constructor before any tint is applied, so a recycled holder that was
         * tinted for one row can still be reset to the layout's colors for a zero count.
         */
        private final ColorStateList defaultNameColors;
        private final ColorStateList defaultCountColors;

        public ViewHolder(View itemView){
            super(itemView);
            callbackName = itemView.findViewById(R.id.tv_callback_name);
            callbackCount = itemView.findViewById(R.id.tv_callback_value);
            defaultNameColors = callbackName.getTextColors();
            defaultCountColors = callbackCount.getTextColors();
        }

        /**
         * Sets only the texts; onBindViewHolder chooses the colors after this call.
         */
        public void setItem(CallbackItem item){
            callbackName.setText(item.getName());
            callbackCount.setText(item.getValue());
        }
    }

}
