/*
 * Resolves a public constructor from a class name and parameter types, then builds a T from it.
 * Both steps log failures and return null instead of throwing, so a class absent at runtime yields
 * null.
 */
package com.prilatec.sdk;

import java.lang.reflect.Constructor;

public class Reflection<T> {
  public static Constructor<?> getConstructor(String packageName, Class<?>... paramsType) {
    Constructor<?> con = null;

    try {
      Class<?> objectExisted = Class.forName(packageName);

      // Only a public constructor whose parameter types match exactly is found.
      con = objectExisted.getConstructor(paramsType);
    } catch (Exception e) {
      LogUtil.write_Log(Reflection.class.getSimpleName(), "["+packageName+"] package Exception : "+e.getMessage());
    }catch (NoClassDefFoundError e) {
      LogUtil.write_Log(Reflection.class.getSimpleName(), "["+packageName+"] package  NoClassDefFoundError");
    }

    return con;
  }
  
  public T createInstance(Constructor<?> con, Object... paramsValue) {
    T instance = null;

    try {
        // The cast to T is unchecked, so a wrong type shows up only where the caller uses the
        // result.
        instance = (T) con.newInstance(paramsValue);
    } catch (Exception e) {
        LogUtil.write_Log(Reflection.class.getSimpleName(), "["+con.getClass().getName()+"] instance Exception : "+e.getMessage());
    }catch (NoClassDefFoundError e) {
        LogUtil.write_Log(Reflection.class.getSimpleName(), "["+con.getClass().getName()+"] package  NoClassDefFoundError");
    }
    return instance;
  }
}
