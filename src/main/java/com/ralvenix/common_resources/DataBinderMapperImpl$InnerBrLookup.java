/*
 * Maps data-binding BR ids to names; only id 0 is present, mapped to "_all", and
 * convertBrIdToString reads it.
 */
package com.ralvenix.common_resources;

import android.util.SparseArray;

public abstract class DataBinderMapperImpl$InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
}
