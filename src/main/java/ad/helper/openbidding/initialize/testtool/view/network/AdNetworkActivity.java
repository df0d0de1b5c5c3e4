package ad.helper.openbidding.initialize.testtool.view.network;

import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.AdListItemAdapter;
import ad.helper.openbidding.initialize.testtool.model.network.ItemClickListener;
import ad.helper.openbidding.initialize.testtool.model.network.SupportNetworkManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Test tool screen that splits supported ad networks into an attached list and a detached list.
 * Only attached networks can be opened to test their ad types.
 */
public class AdNetworkActivity extends Activity {

    /**
     *    전체 리스트 중에 attach 된 어뎁터 리스트를 표시하는 객체
     *    OpenBidding 의 AdListItem 객체를 가져옴
     **/
    ListView attachView;

    /**
     *    전체 리스트 중에 dettach 된 어뎁터 리스트를 표시하는 객체
     *    OpenBidding 의 AdListItem 객체를 가져옴
     **/
    ListView dettachView;

    /**
     *  AdNetworkActivity 화면에서 뒤로가기 버튼 눌렀을때 액티비티 종료하기 위한 객체
     **/
    ImageView closeButton;

    /**
     * 아답터 리스트 중 attach 된 아답터를 표기 할 리스트에 설정하기위한 객체
     **/
    AdListItemAdapter attachAdapter;

    /**
     * 아답터 리스트 중 dettach 된 아답터를 표기 할 리스트에 설정하기 위한 객체
     **/
    AdListItemAdapter dettachAdapter;

    /**
     * 아답터 리스트를 표시하는 것에서 타이틀을 표시하기 위한 객체
     **/
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_network);
        this.attachView         = (ListView) this.findViewById(R.id.lv_attach_ad_networks);
        this.dettachView        = (ListView) this.findViewById(R.id.lv_dettach_ad_networks);
        this.closeButton        = (ImageView) this.findViewById(R.id.iv_back);
        this.attachAdapter      = new AdListItemAdapter();
        this.dettachAdapter     = new AdListItemAdapter();
        this.toolbar            = (Toolbar) this.findViewById(R.id.tb_title);
        this.toolbar.setTitle(this.getTitle());
        this.toolbar.setPadding(10, this.toolbar.getPaddingTop(), 0, this.toolbar.getPaddingBottom());

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdNetworkActivity.this.finish();
            }
        });

        // Only the attached list gets a click listener, so detached rows open nothing. The row's
        // tv_ad_name text is sent as "ad_name", and AdTypeActivity matches it against adapter
        // entry names ignoring case.
        this.attachAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView adName = (view.findViewById(R.id.tv_ad_name));
                Intent intent    = new Intent(AdNetworkActivity.this, AdTypeActivity.class);
                intent.putExtra("ad_name", adName.getText());
                startActivity(intent);
            }
        });

        SupportNetworkManager manager = new SupportNetworkManager(this.getApplicationContext());
        // Items are sorted into the two adapters as they arrive. The adapters are set on the
        // ListViews only on completion, so if the task errors, neither list gets an adapter and
        // both stay empty.
        manager.supportAdsTask()
                .subscribe(item ->{
                    if(item.isAttach()) attachAdapter.addItem(item);
                    else dettachAdapter.addItem(item);
                }, e -> OBHLog.write("", "AdNetworkActivity supportAdsTask Error : " + e.getMessage())
                        ,()->{
                    attachView.setAdapter(attachAdapter);
                    dettachView.setAdapter(dettachAdapter);
                        });

    }
}
