/*
 * Safe-parcel value holding a version and a zat object, written as fields 1 and 2. It is the
 * request argument that SignInServiceProxy.signIn writes into transaction 12.
 * ConnectionResponseCreator decodes it back through the package-private constructor.
 */
package signin.internal;

import com.google.android.gms.common.internal.zat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionResponse extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ConnectionResponse> CREATOR = new ConnectionResponseCreator();
   final int version;
   final zat resolution;

   ConnectionResponse(int version, zat resolution) {
      this.version = version;
      this.resolution = resolution;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The field ids written here must match the cases in ConnectionResponseCreator.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      SafeParcelWriter.writeParcelable(parcel, 2, this.resolution, flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
