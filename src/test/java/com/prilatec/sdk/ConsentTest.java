package com.prilatec.sdk;

import static org.junit.Assert.*;

import com.prilatec.sdk.reward.RewardListener;
import com.prilatec.sdk.reward.RewardModule;
import com.prilatec.sdk.userinfo.consent.Consent;
import com.vungle.warren.Vungle;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import org.junit.Test;

/** Issue 12: the local GDPR flag drops the ADID and reaches the adapters. */
public class ConsentTest extends SdkTestBase {

    @Test public void consentFlagDropsAdidAndReachesAdapters() throws Exception {
        assertTrue(init(KEY, false));
        Consent consent = new Consent(activity);
        assertEquals(Consent.GDPRConsentStatus.UNUSE, consent.getGdprConsent());
        assertFalse(consent.isConsentObtain());
        consent.setGdprConsent(false);
        assertEquals(Consent.GDPRConsentStatus.NO, new Consent(activity).getGdprConsent());
        String adid = Executors.newSingleThreadExecutor().submit(() -> Common.getADID(activity)).get();
        assertEquals("only the SDK's own UUID is sent", Common.getUUID(activity), adid);
        assertEquals("N", Common.isGetAdid());
        assertEquals(Vungle.Consent.OPTED_OUT, vungleConsent());
        consent.setGdprConsent(true);
        assertEquals(Vungle.Consent.OPTED_IN, vungleConsent());
    }

    /** Loads a Vungle reward ad and returns the consent the adapter handed to Vungle. */
    Object vungleConsent() throws Exception {
        ev.clear();
        AdEntry e = AdapterTest.entry(AdapterTest.VUNGLE, "test-app", "test-placement");
        RewardModule m = new RewardModule(activity);
        m.setRewardListener(listener(RewardListener.class, ""));
        m.load(e, new ArrayList<>(Arrays.asList(e)));
        hear("onLoadAd");
        Field f = Vungle.class.getDeclaredField("consent");
        f.setAccessible(true);
        return f.get(null);
    }
}
