/*
 * Caches a gaid string in a lazily created singleton. It returns the string only while
 * o.d().a("gaid") passes, and reads it through c.a(o.a()) when the cached field is empty.
 * persistGaid writes through that same path.
 */
package ad.identity.gaid;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.c;
import com.bytedance.sdk.openadsdk.core.o;

public final class GaidCache {

  public String gaid;

  public static volatile GaidCache instance = null;

  public static GaidCache getInstance() {
    if (instance == null) {
      synchronized (GaidCache.class) {
        // Double-checked locking; the volatile field makes the fully built cache, with gaid set to
        // empty, visible to other threads.
        if (instance == null) {
          GaidCache cache = new GaidCache();
          cache.gaid = "";
          instance = cache;
        }
      }
    }
    return instance;
  }

  public void setGaid(String gaid) {
    this.gaid = gaid;
  }

  public String getGaid() {
    if (!o.d().a("gaid")) {
      return "";
    }
    if (!TextUtils.isEmpty(gaid)) {
      return gaid;
    }

    // fall back to the stored value when nothing is cached
    gaid = c.a(o.a()).a("gaid", "");
    return gaid;
  }

  public static void persistGaid(String gaid) {
    // Null or empty values are not written, and the cached field is not updated by this call.
    if (TextUtils.isEmpty(gaid)) {
      return;
    }
    c.a(o.a()).b("gaid", gaid);
  }

}
