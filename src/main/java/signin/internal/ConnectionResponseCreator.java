/*
 * Decodes a ConnectionResponse from a safe-parcel object. It reads field 1 as the version and
 * field 2 as a zat, and skips every other id. A missing field leaves version at 0 or resolution at
 * null.
 */
package signin.internal;

import com.google.android.gms.common.internal.zat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int version = 0;
      zat resolution = null;

      // The loop stops at the end position taken from the object header, so fields beyond this
      // object are never read.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               resolution = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
            }
         } else {
            version = SafeParcelReader.readInt(parcel, header);
         }
      }

      // The position reached after the loop is checked against the recorded end before the object
      // is built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ConnectionResponse(version, resolution);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectionResponse[size];
   }
}
