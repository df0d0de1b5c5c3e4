/*
 * Packages a deferred call as a Callable: a constructor stores an integer selector and two untyped
 * arguments, and call() casts those arguments according to the selector before it dispatches.
 * Selectors 4 and 5 read and write a cached protobuf message in a ProtoStorageClient's file,
 * locking on the client so a read and a write through these methods on the same client never
 * overlap. The Context/Intent constructor fixes the selector at 6 and stores its arguments in
 * swapped order, which call() mirrors when it casts them.
 */
package com.prilatec.sdk.adapters;

import ad.helper.openbidding.initialize.preload.AdPrecedency;
import ad.helper.openbidding.initialize.preload.SiteApiTask;
import ad.helper.openbidding.initialize.testtool.model.arpm.ArpmManager;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.firebase.messaging.ServiceStarter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

// Runs one of several deferred calls, chosen by classId, on the two stored arguments.
public final class AdapterCallable implements Callable {
    /**
     * Picks the branch in call(): 0 to 7 have explicit cases, and any other value falls to the
     * default branch, which writes a ConfigContainer.
     */
    public final int classId;

    /**
     * Untyped, so a mismatched pair only fails with ClassCastException once call() runs the branch
     * that casts it.
     */
    public final Object arg0;
    public final Object arg1;

    public AdapterCallable(int classId, Object arg0, Object arg1) {
        this.classId = classId;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Puts intent in arg0 and context in arg1, matching the casts in case 6.
     */
    public AdapterCallable(Context context, Intent intent) {
        this.classId = 6;
        this.arg1 = context;
        this.arg0 = intent;
    }

    private AbstractMessageLite readCachedProto() throws IOException {
        ProtoStorageClient client = (ProtoStorageClient) arg0;
        Parser parser = (Parser) arg1;
        synchronized (client) {
            // A missing file or bytes that won't parse count as recoverable and give null; any
            // other IOException propagates out of call().
            try (FileInputStream stream = client.application.openFileInput(client.fileName)) {
                return (AbstractMessageLite) parser.parseFrom(stream);
            } catch (InvalidProtocolBufferException | FileNotFoundException e) {
                Logging.logi("Recoverable exception while reading cache: " + e.getMessage());
                return null;
            }
        }
    }

    private AbstractMessageLite writeCachedProto() throws IOException {
        ProtoStorageClient client = (ProtoStorageClient) arg0;
        AbstractMessageLite message = (AbstractMessageLite) arg1;
        synchronized (client) {
            try (FileOutputStream stream = client.application.openFileOutput(client.fileName, Context.MODE_PRIVATE)) {
                // openFileOutput without append replaces the whole file with the serialized
                // message, and try-with-resources closes the stream even if the write fails.
                stream.write(message.toByteArray());
            }
        }
        // Hands back the same message it wrote, so the caller gets the stored value as the result.
        return message;
    }

    @Override public final Object call() throws Exception {
        switch (classId) {
            case 0:  return AdapterUtil.createAdapter((StringBuffer)arg0, (Context)arg1);
            case 1:  return AdPrecedency.lambda$getApi$0$AdPrecedency((String)arg1, (Map)arg0);
            case 2:  return SiteApiTask.lambda$run$0$SiteApiTask((SiteApiTask)arg0, (String)arg1);
            case 3:  return ArpmManager.lambda$csTaskExecute$0((String)arg0, (String)arg1);
            case 4:  return readCachedProto();
            case 5:  return writeCachedProto();
            case 6:  return ServiceStarter.getInstance().startMessagingService((Context)arg1, (Intent)arg0);
            // This case only changes settings and has no result, so it returns null.
            case 7:
                ((FirebaseRemoteConfig)arg0).frcMetadata.setConfigSettings((FirebaseRemoteConfigSettings)arg1);
                return null;
            default: return ((ConfigCacheClient)arg0).storageClient.write((ConfigContainer)arg1);
        }
    }

}
