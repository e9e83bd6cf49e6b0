/*
 * Decodes a SignInResponse from a safe-parcel object. Field ids 1, 2 and 3 fill version,
 * resultCode and intent, and unknown ids are skipped. A missing resultCode stays 0, which
 * getStatus reads as success.
 */
package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int version = 0;
      Intent intent = null;
      int resultCode = 0;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // The switch must list the same ids that SignInResponse.writeToParcel emits.
         switch (SafeParcelReader.getFieldId(header)) {
         case 1:
            version = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            resultCode = SafeParcelReader.readInt(parcel, header);
            break;
         case 3:
            intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // The final position is checked against the end recorded in the object header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SignInResponse(version, resultCode, intent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInResponse[size];
   }
}
