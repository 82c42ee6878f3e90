package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class l11 {
   private final h11 b;
   private final Executor a;

   public final z82 a(JSONObject json) {
      JSONArray assets = json.optJSONArray("custom_assets");
      if (assets == null) {
         return h5_2.o(Collections.emptyList());
      } else {
         ArrayList futures = new ArrayList();
         int index = 0;

         while(true) {
            int length = assets.length();
            Executor executor = this.a;
            z82 result;
            if (index >= length) {
               result = h5_2.r(new f82(m52.B(futures)), j11.a, executor);
               return result;
            }

            JSONObject asset = assets.optJSONObject(index);
            k11 customAsset = null;
            z82 future;
            if (asset != null) {
               String name = asset.optString("name");
               if (name != null) {
                  String type = asset.optString("type");
                  if ("string".equals(type)) {
                     customAsset = new k11(name, asset.optString("string_value"));
                     future = h5_2.o(customAsset);
                  } else if ("image".equals(type)) {
                     future = h5_2.r(this.b.e("image_value", asset), new w60(1, name), executor);
                  } else {
                     future = h5_2.o(customAsset);
                  }
               } else {
                  future = h5_2.o(customAsset);
               }
            } else {
               future = h5_2.o(customAsset);
            }

            futures.add(future);
            ++index;
         }
      }
   }

   public l11(Executor executor, h11 assetLoader) {
      this.a = executor;
      this.b = assetLoader;
   }
}
