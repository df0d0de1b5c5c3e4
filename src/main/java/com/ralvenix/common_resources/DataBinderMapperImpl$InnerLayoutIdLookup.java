/*
 * Holds the layout-tag-to-id table that getLayoutId reads; it starts empty, so every lookup there
 * yields 0.
 */
package com.ralvenix.common_resources;

import java.util.HashMap;

public abstract class DataBinderMapperImpl$InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
}
