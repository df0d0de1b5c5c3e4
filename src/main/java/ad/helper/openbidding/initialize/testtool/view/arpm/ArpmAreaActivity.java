/*
 * Shows the ARPM areas for the sid passed in the launching intent and opens zone details on tap.
 * onCreate sets up a full-screen layout and toolbar, then asks ArpmManager for the area list. A
 * non-empty result fills the RecyclerView and installs the item click handler; an empty one shows
 * the empty layout instead. Each tap then requests that zone's inventory and shows it in a new
 * ArpmDialog.
 */
package ad.helper.openbidding.initialize.testtool.view.arpm;

import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.arpm.ArpmAreaAdapter;
import ad.helper.openbidding.initialize.testtool.model.arpm.ArpmInventoryData;
import ad.helper.openbidding.initialize.testtool.model.arpm.ArpmManager;
import ad.helper.openbidding.initialize.testtool.model.arpm.ArpmZoneItemData;
import ad.helper.openbidding.initialize.testtool.model.arpm.ZoneItemClickListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ArpmAreaActivity extends Activity {
    Toolbar toolbar;
    ImageView backButton;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    ArpmAreaAdapter adapter;
    ArpmManager arpmManager;

    /**
     * Called only after the area list has loaded, so arpmManager is already assigned when any
     * click can reach it.
     */
    private void setItemPopup(ArpmAreaAdapter adapter){
        adapter.setItemClickListener(new ZoneItemClickListener() {

            @Override
            public void onItemClick(ArpmZoneItemData arpmZoneItemData,int position) {

                OBHLog.write("",("ArpmZoneItemData getZoneid : " + arpmZoneItemData.getZoneid() +" / getAreaname : "+arpmZoneItemData.getAreaname()));

                // Sends the tapped item's area name and zone id; the emitted value is cast to
                // ArpmInventoryData, and a failure is only logged, so no dialog appears.
                arpmManager.arpmZoneTask(arpmZoneItemData.getAreaname(),arpmZoneItemData.getZoneid())
                        .subscribe(e->{
                            // A fresh dialog is built for every successful response, so repeated
                            // taps can stack several dialogs.
                            ArpmDialog arpmDialog = new ArpmDialog(ArpmAreaActivity.this);
                            arpmDialog.setData((ArpmInventoryData) e);
                            arpmDialog.show();
                        },err ->{
                            OBHLog.write("","ArpmAreaActivity setItemPopup error : "+err.toString());
                        });
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arpm_layout);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        recyclerView = findViewById(R.id.rv_arpm_area_list);
        emptyLayout = findViewById(R.id.ll_empty);
        backButton = findViewById(R.id.iv_back);

        toolbar = findViewById(R.id.tb_title);
        toolbar.setPadding(0, toolbar.getPaddingTop(), 0, toolbar.getPaddingBottom());
        toolbar.setTitle(getTitle());
        TextView toolbarText = ((TextView)toolbar.getChildAt(0));
        toolbarText.setTextSize(15);
        toolbarText.setTextColor(Color.parseColor("#9d9d9d"));
        Intent intent = getIntent();

        // Read as-is; if the extra is missing, sid is null and is still passed to arpmAreaTask.
        String sid = intent.getStringExtra("sid");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Assigned before subscribing so the click handler installed later by setItemPopup can
        // reuse the same manager.
        arpmManager = new ArpmManager();
        arpmManager.arpmAreaTask(sid)

                .subscribe(e->{
                    // The emitted value is treated as a raw ArrayList; only a non-empty list
                    // builds the adapter, layout manager and click handler.
                    if(!((ArrayList) e).isEmpty()){
                        adapter = new ArpmAreaAdapter();
                        adapter.setItems((ArrayList) e);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ArpmAreaActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        // Installed after the adapter is created, because setItemPopup registers
                        // the listener on that adapter instance.
                        setItemPopup(adapter);
                    }else{
                        // An empty list swaps the visible views so the user sees the empty layout
                        // rather than a blank list.
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);

                    }
                },error ->{
                    // Load errors are only logged; neither view's visibility is changed, so both
                    // stay as the layout defines them.
                    OBHLog.write("","OBH call recyclerView error : "+error.getMessage());
                });

    }
}
