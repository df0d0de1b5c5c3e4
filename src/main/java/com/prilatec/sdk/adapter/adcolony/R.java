package com.prilatec.sdk.adapter.adcolony;

public final class R {
    private R() {}
}
