/*
 * Runs as a service task that connects the owner to the measurement service and sends it the
 * initialization call. execute first decides whether the origin, app instance id and owner tag are
 * passed on or replaced by nulls. It then stores the connection in owner.service and builds a
 * configuration from the larger of the local and remote module versions. Finally it calls
 * initialize with the wrapped context and the task's timestamp. Any exception along the way goes
 * to owner.logException instead of propagating.
 */
package app.measurement.service;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzz;
import com.facebook.imagepipeline.platform.h_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

final class InitializeTask extends ServiceTask {
    final String appInstanceId;
    final Context context;
    final String origin;
    final Bundle params;
    final AppMeasurementImpl owner;

    InitializeTask(AppMeasurementImpl owner, String appInstanceId, Context context, Bundle params) {
        super(owner, true);
        this.owner = owner;
        // A fixed value that is passed on only when checkParams accepts it together with the app
        // instance id.
        this.origin = "am";
        this.appInstanceId = appInstanceId;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void execute() {
        String instanceId;
        String eventOrigin;
        try {
            String tag;
            boolean localModuleNewer;
            DynamiteService dynamiteService;
            int moduleVersion;
            // When checkParams rejects the pair, all three values become null together, so the
            // config never carries the tag without the origin and id.
            if (AppMeasurementImpl.checkParams(this.origin, this.appInstanceId)) {
                eventOrigin = this.origin;
                instanceId = this.appInstanceId;
                tag = this.owner.tag;
            } else {
                eventOrigin = null;
                instanceId = null;
                tag = null;
            }
            Preconditions.checkNotNull(this.context);
            // Stores the connection on the owner, where the other tasks read it back; if it is
            // null, initialization stops after logging a warning.
            this.owner.service = this.owner.connectService(this.context);
            if (this.owner.service == null) {
                Log.w(this.owner.tag, "Failed to connect to measurement client.");
                return;
            }
            String moduleName = "com.google.android.gms.measurement.dynamite";
            Context context = this.context;
            int localVersion = DynamiteModule.getLocalVersion(context, moduleName);
            int remoteVersion = DynamiteModule.getRemoteVersion(context, moduleName);
            // With local 3 and remote 5, the config gets version 5 and the flag false. With local
            // 7 and remote 5, it gets 7 and true. Equal versions give false.
            moduleVersion = Math.max(localVersion, remoteVersion);
            if (remoteVersion < localVersion) {
                localModuleNewer = true;
            } else {
                localModuleNewer = false;
            }
            zzz config = new zzz(39065L, moduleVersion, localModuleNewer, tag, eventOrigin, instanceId, this.params, h_2.d(context));
            dynamiteService = this.owner.service;
            Preconditions.checkNotNull(dynamiteService);
            dynamiteService.initialize(ObjectWrapper.wrap(this.context), config, this.timestamp);
        } catch (Exception exception) {
            // Catching Exception also covers the RemoteException from initialize and the
            // NullPointerException that Preconditions.checkNotNull throws.
            this.owner.logException(exception, true, false);
        }
    }
}
