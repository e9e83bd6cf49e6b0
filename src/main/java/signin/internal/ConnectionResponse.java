package signin.internal;

import accounts.ResolveAccountRequest;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ConnectionResponse extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ConnectionResponse> CREATOR = new ConnectionResponseCreator();
   final int version;
   final ResolveAccountRequest resolution;

   ConnectionResponse(int version, ResolveAccountRequest resolution) {
      this.version = version;
      this.resolution = resolution;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      SafeParcelWriter.writeParcelable(parcel, 2, this.resolution, flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
