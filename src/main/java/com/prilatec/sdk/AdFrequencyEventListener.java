/*
 * Single callback that receives a boolean block state whenever it changes.
 */
package com.prilatec.sdk;

public interface AdFrequencyEventListener {
    void onChanged(boolean isBlock);
}
