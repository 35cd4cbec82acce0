/*
 * Supplies registry factories whose create method does one of two things, depending on kind. Kind
 * 0 returns a PlatformInfo pairing traceName with a platform detail picked by the q_2 payload's
 * selector: target SDK, minimum SDK, device type or installer package, with an empty string when
 * it cannot be read. Any other kind runs a ComponentDefinition's factory inside a named Trace
 * section.
 */
package app.platforminfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.d4_2;

import com.applovin.impl.adview.q_2;
import com.google.firebase.FirebaseCommonRegistrar;

import registry.ComponentDefinition;
import registry.InstanceFactory;

public final class PlatformInfoTask implements InstanceFactory {
   public final int kind;
   public final String traceName;
   /**
    * A q_2 for kind 0 and a ComponentDefinition otherwise; a payload of the other type makes the
    * cast in create throw ClassCastException.
    */
   public final Object payload;

   public PlatformInfoTask(Object payload, String traceName, int kind) {
      this.kind = kind;
      this.traceName = traceName;
      this.payload = payload;
   }

   @Override
   public final Object create(d4_2 container) {
      switch(this.kind) {
         case 0: {
            Context context = (Context)container.a(Context.class);
            String value;
            // The payload's selector decides which platform detail is reported.
            switch(((q_2)this.payload).b) {
            case 24: {
               ApplicationInfo info = context.getApplicationInfo();
               if(info != null) {
                  value = String.valueOf(info.targetSdkVersion);
               } else {
                  value = "";
               }
               break;
            }
            case 25: {
               ApplicationInfo info = context.getApplicationInfo();
               // ApplicationInfo.minSdkVersion exists only from API 24, so older devices report an
               // empty string.
               if(info != null && Build.VERSION.SDK_INT >= 24) {
                  value = String.valueOf(info.minSdkVersion);
               } else {
                  value = "";
               }
               break;
            }
            case 26: {
               int sdkInt = Build.VERSION.SDK_INT;
               // Checks run in order and the first match wins, so a device reporting both
               // television and watch features reports tv.
               if(context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                  value = "tv";
               } else if(context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                  value = "watch";
               } else if(sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                  value = "auto";
               } else if(sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                  value = "embedded";
               } else {
                  value = "";
               }
               break;
            }
            default: {
               // A null installer name gives an empty string; otherwise the name passes through
               // safeValue.
               String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
               if(installer != null) {
                  value = FirebaseCommonRegistrar.safeValue(installer);
               } else {
                  value = "";
               }
               break;
            }
            }

            return new PlatformInfo(this.traceName, value);
         }
         default: {
            // Runs the wrapped factory inside a trace section named after the component.
            ComponentDefinition definition = (ComponentDefinition)this.payload;
            try {
               // endSection sits in finally, so the section is closed even when the wrapped
               // factory throws, keeping begin and end paired on this thread.
               Trace.beginSection(this.traceName);
               return definition.factory.create(container);
            } finally {
               Trace.endSection();
            }
         }
      }
   }
}
