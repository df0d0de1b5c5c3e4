/*
 * Checks two consent paths. First, the local GDPR flag of Consent: what it makes Common report as
 * the ADID, and what a Vungle load passes on to Vungle. Second, Google's consent form, driven by
 * GoogleGDPRConsent through a request, load, show and dismiss sequence, each step awaited by the
 * event its listener records. vungleConsent loads a Vungle reward ad and reads the consent value
 * from Vungle's private static field.
 */
package com.prilatec.sdk;

import static org.junit.Assert.*;

import com.prilatec.sdk.reward.RewardListener;
import com.prilatec.sdk.reward.RewardModule;
import com.prilatec.sdk.userinfo.consent.Consent;
import com.prilatec.sdk.userinfo.consent.GoogleGDPRConsent;
import com.prilatec.sdk.userinfo.consent.GoogleGDPRListener;
import com.vungle.warren.Vungle;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import org.junit.Test;

/** The local GDPR flag drops the ADID and reaches the adapters; Google's form runs through UMP. */
public class ConsentTest extends SdkTestBase {

    @Test public void consentFlagDropsAdidAndReachesAdapters() throws Exception {
        assertTrue(init(KEY, false));
        Consent consent = new Consent(activity);
        // A new Consent starts at UNUSE and does not count as obtained. After
        // setGdprConsent(false), a separate Consent instance reads NO, so the flag outlives the
        // object that set it.
        assertEquals(Consent.GDPRConsentStatus.UNUSE, consent.getGdprConsent());
        assertFalse(consent.isConsentObtain());
        consent.setGdprConsent(false);
        assertEquals(Consent.GDPRConsentStatus.NO, new Consent(activity).getGdprConsent());
        // getADID is called on a single-thread executor and awaited with get, so it runs off the
        // test thread.
        String adid = Executors.newSingleThreadExecutor().submit(() -> Common.getADID(activity)).get();
        assertEquals("only the SDK's own UUID is sent", Common.getUUID(activity), adid);
        assertEquals("N", Common.isGetAdid());
        // Each vungleConsent call reloads a Vungle ad, so the value read reflects the flag as it
        // stands at that load: false gives OPTED_OUT and true gives OPTED_IN.
        assertEquals(Vungle.Consent.OPTED_OUT, vungleConsent());
        consent.setGdprConsent(true);
        assertEquals(Vungle.Consent.OPTED_IN, vungleConsent());
    }

    @Test public void googleConsentFormRunsThroughUmp() throws Exception {
        GoogleGDPRConsent google = new GoogleGDPRConsent(activity);
        google.setListener(listener(GoogleGDPRListener.class, ""));
        google.requestConsentInfoUpdate();
        hear("onConsentInfoUpdateSuccess");
        assertEquals("UMP's REQUIRED in the SDK's numbering", GoogleGDPRConsent.ConsentStatus.REQUIRED, google.getConsentStatus());
        google.loadForm();
        hear("onConsentFormLoadSuccess");
        google.showForm();
        idle();
        // Dismissing the shown dialog is what makes the form report onConsentFormDismissed, after
        // which the status reads OBTAINED.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        hear("onConsentFormDismissed");
        assertEquals(GoogleGDPRConsent.ConsentStatus.OBTAINED, google.getConsentStatus());
        assertEquals("no local answer yet: the local flag becomes NO", Consent.GDPRConsentStatus.NO, new Consent(activity).getGdprConsent());
    }

    /** Loads a Vungle reward ad and returns the consent the adapter handed to Vungle. */
    Object vungleConsent() throws Exception {
        ev.clear();
        AdEntry e = AdapterTest.entry(AdapterTest.VUNGLE, "test-app", "test-placement");
        RewardModule m = new RewardModule(activity);
        m.setRewardListener(listener(RewardListener.class, ""));
        m.load(e, new ArrayList<>(Arrays.asList(e)));
        hear("onLoadAd");
        // Vungle keeps the consent in a static field, so it is read with a null receiver after
        // making it accessible.
        Field f = Vungle.class.getDeclaredField("consent");
        f.setAccessible(true);
        return f.get(null);
    }
}
