/*
 * Builds one future for the assets listed under "custom_assets" in a JSON object, with one entry
 * future per array element in array order. String assets complete at once as a k11 holding the
 * name and "string_value". Image assets come from the image loader's "image_value" lookup and are
 * mapped with the entry name on the executor. Any other entry completes with null. The entry
 * futures are joined with allAsList, so one failed image load fails the whole result, and the
 * joined list is then transformed by j11.INSTANCE on the executor.
 */
package com.google.android.gms.internal.ads;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class l11 {
   private final h11 imageLoader;
   private final Executor executor;

   public final ListenableFuture loadCustomAssets(JSONObject json) {
      JSONArray assets = json.optJSONArray("custom_assets");
      if (assets == null) {
         // A missing or non-array "custom_assets" value gives an already-completed empty list
         // rather than a failure.
         return Futures.immediateFuture(Collections.emptyList());
      } else {
         ArrayList futures = new ArrayList();
         int index = 0;

         while(true) {
            int length = assets.length();
            if (index >= length) {
               return Futures.transform(Futures.allAsList(ImmutableList.copyOf(futures)), j11.INSTANCE, this.executor);
            }

            JSONObject asset = assets.optJSONObject(index);
            k11 customAsset = null;
            ListenableFuture future;
            if (asset != null) {
               String name = asset.optString("name");
               if (name != null) {
                  String type = asset.optString("type");
                  if ("string".equals(type)) {
                     customAsset = new k11(name, asset.optString("string_value"));
                     future = Futures.immediateFuture(customAsset);
                  } else if ("image".equals(type)) {
                     future = Futures.transform(this.imageLoader.loadImage("image_value", asset), new w60(1, name), this.executor);
                  } else {
                     future = Futures.immediateFuture(customAsset);
                  }
               } else {
                  future = Futures.immediateFuture(customAsset);
               }
            } else {
               future = Futures.immediateFuture(customAsset);
            }

            futures.add(future);
            ++index;
         }
      }
   }

   public l11(Executor executor, h11 assetLoader) {
      this.executor = executor;
      this.imageLoader = assetLoader;
   }
}
