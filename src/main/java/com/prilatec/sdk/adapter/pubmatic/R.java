package com.prilatec.sdk.adapter.pubmatic;

public final class R {
    private R() {
    }
    
    public static final class xml {
        public static int network_security_config = 2132148227;
        
        private xml() {
        }
    }
}
