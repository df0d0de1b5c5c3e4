/*
 * Wraps one SharedPreferences file, opened in private mode, behind overloaded getData and setData
 * pairs for int, long, float, boolean and String values. Each instance opens its file once and
 * keeps a single Editor, and every write commits at once on the calling thread.
 */
package com.prilatec.sdk.userinfo;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    public Context mContext;
    public SharedPreferences sp;
    public SharedPreferences.Editor editor;

    public SPUtil(Context pContext){
        mContext = pContext;

        // Every SPUtil built with this constructor uses the same preference file, so the consent
        // classes read and write each other's keys.
        sp = mContext.getSharedPreferences("adopPref", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public SPUtil(Context pContext, String _Adoptbalename){
        mContext = pContext;
        sp = mContext.getSharedPreferences(_Adoptbalename, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * Returns the fallback when the key is absent; reading a key that was saved under a different
     * type throws ClassCastException, so each key must keep one type.
     */
    public int getData(String _Key, int _Value){
        int data = sp.getInt(_Key,_Value);
        return data;
    }

    public long getData(String _Key, long _Value){
        long data = sp.getLong(_Key,_Value);
        return data;
    }

    public float getData(String _Key, float _Value){
        float data = sp.getFloat(_Key,_Value);
        return data;
    }

    public boolean getData(String _Key, boolean _Value){
        Boolean data = sp.getBoolean(_Key,_Value);
        return data;
    }

    public String getData(String _Key, String _Value){
        String data = sp.getString(_Key,_Value);
        return data;
    }

    public void setData(String _Key, int _Value){
        editor.putInt(_Key,_Value);
        // commit writes synchronously before returning, and its boolean result is dropped.
        editor.commit();
    }

    public void setData(String _Key, long _Value){
        editor.putLong(_Key,_Value);
        editor.commit();
    }

    public void setData(String _Key, float _Value){
        editor.putFloat(_Key,_Value);
        editor.commit();
    }

    public void setData(String _Key, boolean _Value){
        editor.putBoolean(_Key,_Value);
        editor.commit();
    }

    public void setData(String _Key, String _Value){
        editor.putString(_Key,_Value);
        editor.commit();
    }
}
