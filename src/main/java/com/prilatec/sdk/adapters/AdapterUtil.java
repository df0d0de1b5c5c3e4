/*
 * Builds fully qualified adapter class names, either from the shared adaptedMap or from the
 * ReflectionFactor.ClassNameNetwork enum, and instantiates adapters by reflection. checkAdapter
 * goes through every ClassNameNetwork constant, composes "<NETWORK_ADAPTER>.<lowercased constant
 * name>.<VALUE>Adapter", and defers each instantiation onto the io scheduler. A constant whose
 * constructor lookup returns null adds no emission to the merged stream.
 */
package com.prilatec.sdk.adapters;

import android.content.Context;

import com.prilatec.sdk.Reflection;
import com.prilatec.sdk.ReflectionFactor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.util.EnumSet;
import java.util.Locale;

public class AdapterUtil {

    public final static String ADAPTER_END_NAME = "Adapter";

    public static String AdaptersVersion;

    public static String getVersions(){
        return AdaptersVersion;
    }

    public static void setVersions(String dates){
        AdaptersVersion = dates;
    }

    public AdapterUtil() {

    }

    public static String getAdNetworkPath(String type, String adType) {

        AdapterEntry adapterUtil = Adapter.adaptedMap.get(adType);
        // Throws NullPointerException when adType has no entry in adaptedMap. Example: type "T"
        // and an entry with packages "p" and name "N" give NETWORK_ADAPTER.VALUE + ".p.TNAdapter".
        String adapter = ReflectionFactor.PackageName.NETWORK_ADAPTER.VALUE+"."+adapterUtil.getPackages()+"."+type+adapterUtil.getName()+ADAPTER_END_NAME;

        return adapter;
    }



    public static Observable<Adapter> checkAdapter(Context context){
        return Observable.fromIterable(EnumSet.allOf(ReflectionFactor.ClassNameNetwork.class))
                .flatMap(clazz-> {

                    StringBuffer adCustomClassName = new StringBuffer()
                            .append(ReflectionFactor.PackageName.NETWORK_ADAPTER.VALUE)
                            .append(".")
                            .append(clazz.name().toLowerCase(Locale.ROOT))
                            .append(".")
                            .append(clazz.VALUE)
                            .append(AdapterUtil.ADAPTER_END_NAME);
                    // defer holds the reflective lookup back until subscription, so it runs on an
                    // io thread; without delayErrors, an error from any one adapter ends the whole
                    // merged stream.
                    return Observable.defer(() -> createAdapter(adCustomClassName, context)).subscribeOn(Schedulers.io());

                }).subscribeOn(Schedulers.io());


    }

    // Instantiates the named adapter class; emits nothing when the class isn't available.
    public static ObservableSource<Adapter> createAdapter(StringBuffer adCustomClassName, Context context) throws Exception{
        Constructor constructor = Reflection.getConstructor(adCustomClassName.toString(), new Class[]{Context.class});
        if(constructor != null){
            try {
                // A constructor that throws becomes an error emission instead of an exception
                // thrown to the subscriber.
                Adapter adapter = (Adapter) new Reflection().createInstance(constructor, context);
                return Observable.just(adapter);
            } catch (Exception e) {
                return Observable.error(e);
            }
        }
        return Observable.empty();
    }


}
