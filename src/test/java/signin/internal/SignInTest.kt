/*
 * Tests the sign-in parcelables, how their status is derived, and the binder plumbing around them,
 * all under Robolectric. readBack wraps each parcelable in a safe-parcel header that carries an
 * extra field and is followed by a trailing marker, then checks that the type's creator reads it
 * back. send drives the callbacks binder the way a remote caller would. The last test puts a local
 * Binder in place of the service to capture what the proxy writes.
 */
package signin.internal

import android.accounts.Account
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import base.ParcelHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val connection = ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, "why")
    private val request = ConnectionResponse(1, zat(Account("a@b.c", "com.google"), 2, null))

    /**
     * Returns the raw marshalled bytes, so two objects are compared by their serialized form
     * rather than by equals.
     */
    private fun bytes(value: Parcelable): ByteArray =
        Parcel.obtain().run { value.writeToParcel(this, 0); marshall().also { recycle() } }

    /**
     * Checks that a creator skips fields it does not know and stops exactly at the end of its own
     * object.
     */
    private fun <T : Parcelable> readBack(value: T, creator: Parcelable.Creator<T>): T {
        val body = Parcel.obtain().apply { value.writeToParcel(this, 0) }
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 40, "unknown", false)
        // Offset 8 skips the body's own header int and length int, so its fields follow the extra
        // field 40 inside the single header that finishObjectHeader then patches with the final
        // length.
        parcel.appendFrom(body, 8, body.dataSize() - 8)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        // 77 is a sentinel written after the object; reading it back on the next read proves the
        // creator consumed exactly the header's length, no more and no less.
        parcel.writeInt(77)
        parcel.setDataPosition(0)
        val read = creator.createFromParcel(parcel)
        assertEquals(77, parcel.readInt())
        // Re-serializing the result must match the plain original, which shows the unknown field
        // 40 was dropped rather than kept.
        assertArrayEquals(bytes(value), bytes(read))
        return read
    }

    @Test
    fun parcelablesComeBackThroughTheirCreatorsSkippingUnknownFields() {
        // The constructor is not public, so it is looked up by its five parameter types and opened
        // through reflection.
        val account = zav::class.java.getDeclaredConstructor(Int::class.java, IBinder::class.java,
            ConnectionResult::class.java, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }.newInstance(1, null, connection, true, false)
        val result = readBack(AccountResult(3, connection, account), AccountResult.CREATOR)
        assertEquals(3, result.version)
        assertEquals(connection, result.connection)
        assertEquals(account, result.account)
        assertEquals(1, readBack(request, ConnectionResponse.CREATOR).version)
        readBack(ScopeResponse(listOf("email", "profile"), "token"), ScopeResponse.CREATOR)
        assertEquals(2, readBack(SignInResponse(2, 4, Intent("go")), SignInResponse.CREATOR).version)
    }

    @Test
    fun statusIsSuccessOnlyWithATokenOrResultCodeZero() {
        // A token gives success even with no scopes, while a null token gives canceled even with a
        // scope present.
        assertTrue(ScopeResponse(listOf(), "token").status.isSuccess)
        assertTrue(ScopeResponse(listOf("email"), null).status.isCanceled)
        assertTrue(SignInResponse().status.isSuccess)
        assertTrue(SignInResponse(2, 13, null).status.isCanceled)
    }

    @Test
    fun callbacksBinderDeliversAccountResultAndAnswersTheOtherCalls() {
        val received = mutableListOf<AccountResult>()
        val callbacks = object : DefaultSignInCallbacks() {
            override fun onAccountResolved(result: AccountResult) {
                received += result
            }
        }
        // Writes the interface token and then each value behind a 0 or 1 null flag, as
        // ParcelHelper does. When the stub handles the code, readException rethrows any error
        // written to the reply, and a dataAvail of 0 shows that the call read every argument.
        fun send(code: Int, vararg values: Parcelable?): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks")
            values.forEach { ParcelHelper.writeParcelable(data, it) }
            val handled = callbacks.asBinder().transact(code, data, reply, 0)
            if (handled) {
                reply.readException()
                assertEquals(0, data.dataAvail())
            }
            return handled
        }
        assertTrue(send(8, AccountResult(1, connection, null)))
        assertEquals(connection, received.single().connection)
        assertTrue(send(3, connection, SignInResponse()))
        assertTrue(send(4, Status.RESULT_SUCCESS))
        assertTrue(send(6, Status.RESULT_CANCELED))
        // The null second argument travels as a single 0 flag with no body.
        assertTrue(send(7, Status.RESULT_SUCCESS, null))
        assertTrue(send(9, ScopeResponse(listOf("email"), "token")))
        // Code 5 is not dispatched, so transact returns false, and only the code 8 call ever
        // reached onAccountResolved.
        assertFalse(send(5, Status.RESULT_SUCCESS))
        assertEquals(1, received.size)
    }

    @Test
    fun signInSendsTransaction12WithTheRequestAndTheCallbacksBinder() {
        val codes = mutableListOf<Int>()
        var sent: ConnectionResponse? = null
        var binder: IBinder? = null
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService")
                codes += code
                sent = ParcelHelper.createParcelable(data, ConnectionResponse.CREATOR)
                // The binder follows the request in the data parcel; within one process
                // readStrongBinder returns the local object itself, which is why assertSame holds.
                binder = data.readStrongBinder()
                reply!!.writeNoException()
                return true
            }
        }
        val callbacks = DefaultSignInCallbacks()
        SignInServiceProxy(service).signIn(request, callbacks)
        assertEquals(listOf(12), codes)
        assertArrayEquals(bytes(request), bytes(sent!!))
        assertSame(callbacks, binder)
    }
}
