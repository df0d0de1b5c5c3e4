package ad.helper.openbidding.bridge;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The Cocos2d-x / Unreal engine's native end (src/test/c/bridgehost.c): built with gcc into target/ when missing, then System.load-ed. */
public final class NativeHost {
    private static boolean loaded;

    /** The native callbacks heard so far, one "name(args)" a line. */
    public static native String recorded();

    public static native void clear();

    public static synchronized void load() throws Exception {
        if (loaded) return;
        File src = new File("../src/test/c/bridgehost.c");
        if (!src.exists()) src = new File("src/test/c/bridgehost.c");
        File lib = new File("target/libbridgehost.so");
        if (!lib.exists() || lib.lastModified() < src.lastModified()) {
            String jdk = System.getProperty("java.home");
            if (!new File(jdk, "include/jni.h").exists()) jdk = System.getenv("JAVA_HOME");
            lib.getParentFile().mkdirs();
            Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-I" + jdk + "/include", "-I" + jdk + "/include/linux",
                    "-o", lib.getPath(), src.getPath()).inheritIO().start();
            if (gcc.waitFor() != 0) throw new IllegalStateException("gcc failed on " + src);
        }
        // a library binds to one class loader: each Robolectric sandbox loads its own copy
        File copy = File.createTempFile("bridgehost", ".so");
        copy.deleteOnExit();
        Files.copy(lib.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.load(copy.getPath());
        loaded = true;
    }
}
