/*
 * Builds the list of supported ad networks for display: one AdListItem is emitted per
 * ReflectionFactor.ClassNameNetwork constant. Each item carries a logo found by resource name, the
 * network's VALUE string, and the version and adapted flag of a matching registered adapter. The
 * per-item lookups run on the io scheduler and items are delivered on the Android main thread, so
 * subscribers can update views directly.
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.Adapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.EnumSet;

public class SupportNetworkManager {
    private Context mContext;
    public SupportNetworkManager(Context context){
        mContext = context;
    }
    private int getLogoDrawable(String key){
        key= key.toLowerCase();
        // Looks up a drawable whose resource name equals the lowercased key in the app's own
        // package; getIdentifier returns 0 when no such resource exists.
        return mContext.getResources().getIdentifier(key, "drawable", mContext.getPackageName());
    }
    public Observable<AdListItem> supportAdsTask(){
        return Observable.fromIterable(EnumSet.allOf(ReflectionFactor.ClassNameNetwork.class))
                .map(e -> {
                    String name = e.VALUE;
                    Drawable logo =
                            mContext.getDrawable(getLogoDrawable(name.toLowerCase()));
                    String adName = "";
                    boolean isAdapted = false;
                    // First adapter whose name equals the network VALUE supplies the version; with
                    // no match the item keeps an empty version string and isAdapted false.
                    for(String key: Adapter.adaptedMap.keySet()){
                        if(Adapter.adaptedMap.get(key).getName().equals(name)){
                            adName = Adapter.adaptedMap.get(key).getVersion();
                            isAdapted = true;
                            break;
                        }
                    }
                    return new AdListItem(logo, name, adName, isAdapted);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
