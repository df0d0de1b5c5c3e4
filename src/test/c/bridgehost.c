/* The game engine's native end of the Cocos2d-x and Unreal bridges (stand-in for the engine's JNI glue):
 * each native callback the SDK's bridge classes declare is recorded as "name(arg,...)" on a line, read back
 * through ad.helper.openbidding.bridge.NativeHost.recorded(). Built by NativeHost with gcc into target/. */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

static char *log_buf;
static size_t log_len;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void add(const char *s) {
    size_t n = strlen(s);
    char *b = realloc(log_buf, log_len + n + 1);
    if (!b) return;
    log_buf = b;
    memcpy(log_buf + log_len, s, n + 1);
    log_len += n;
}

static void rec(JNIEnv *env, const char *name, int argc, jstring *argv) {
    pthread_mutex_lock(&lock);
    add(name);
    add("(");
    for (int i = 0; i < argc; i++) {
        const char *s = argv[i] ? (*env)->GetStringUTFChars(env, argv[i], NULL) : NULL;
        if (i) add(",");
        add(s ? s : "null");
        if (s) (*env)->ReleaseStringUTFChars(env, argv[i], s);
    }
    add(")\n");
    pthread_mutex_unlock(&lock);
}

#define CB1(cls, m) JNIEXPORT void JNICALL Java_ad_helper_openbidding_##cls##_##m(JNIEnv *e, jobject o, jstring a) \
    { jstring v[] = {a}; rec(e, #m, 1, v); }
#define CB2(cls, m) JNIEXPORT void JNICALL Java_ad_helper_openbidding_##cls##_##m(JNIEnv *e, jobject o, jstring a, jstring b) \
    { jstring v[] = {a, b}; rec(e, #m, 2, v); }
#define CB3(cls, m) JNIEXPORT void JNICALL Java_ad_helper_openbidding_##cls##_##m(JNIEnv *e, jobject o, jstring a, jstring b, jstring c) \
    { jstring v[] = {a, b, c}; rec(e, #m, 3, v); }

/* init and ad-free (BidmadCommon.onInitializedCb is static: its second parameter is the class) */
CB1(BidmadCommon, onInitializedCb)
CB1(AdFreeInformation, onAdFreeCb)
/* Cocos2d-x */
CB1(interstitial_Cocos2dxInterstitial, onLoadAdCb)
CB2(interstitial_Cocos2dxInterstitial, onLoadFailAdCb)
CB1(interstitial_Cocos2dxInterstitial, onShowAdCb)
CB1(interstitial_Cocos2dxInterstitial, onCloseAdCb)
CB1(reward_Cocos2dxReward, onLoadAdCb)
CB2(reward_Cocos2dxReward, onLoadFailAdCb)
CB1(reward_Cocos2dxReward, onShowAdCb)
CB1(reward_Cocos2dxReward, onCompleteAdCb)
CB1(reward_Cocos2dxReward, onCloseAdCb)
CB1(reward_Cocos2dxReward, onSkipAdCb)
/* Unreal */
CB2(interstitial_UnrealInterstitial, onLoadAdCb)
CB3(interstitial_UnrealInterstitial, onLoadFailAdCb)
CB2(interstitial_UnrealInterstitial, onShowAdCb)
CB2(interstitial_UnrealInterstitial, onCloseAdCb)

/* what the engine heard so far; clear() forgets it */
JNIEXPORT jstring JNICALL Java_ad_helper_openbidding_bridge_NativeHost_recorded(JNIEnv *e, jclass c) {
    pthread_mutex_lock(&lock);
    jstring s = (*e)->NewStringUTF(e, log_buf ? log_buf : "");
    pthread_mutex_unlock(&lock);
    return s;
}

JNIEXPORT void JNICALL Java_ad_helper_openbidding_bridge_NativeHost_clear(JNIEnv *e, jclass c) {
    pthread_mutex_lock(&lock);
    log_len = 0;
    if (log_buf) log_buf[0] = 0;
    pthread_mutex_unlock(&lock);
}
