/*
 * Serializes a request object to JSON, Base64-encodes it and writes the Base64 text as hex digits
 * with a random delimiter between every byte, prefixed by eight random bytes in the same form;
 * also maps AppManager's user mode and auth type to a user-type string.
 */
package com.alratec.vigilance.android.utils

import com.google.gson.Gson
import com.alratec.vigilance.android.AppManager
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

class Encryption<T> {
    class EncryptedBody() {
        var data: String = ""
    }

    fun getEncryptClass(): EncryptedBody {
        return EncryptedBody()
    }

    /**
     * Returns an EncryptedBody holding the string, or the bare string when isStringNotRequired is
     * true, so callers must cast the Any result.
     */
    fun getEncyptedStringOrObject(requestBody: Any, isStringNotRequired: Boolean = false): Any {

        val paramsStr = Gson().toJson(requestBody)
        val base64Str = Base64.getEncoder().encodeToString(paramsStr.toByteArray())
        val salt = UUID.randomUUID().toString()
        val iV = ByteArray(8) {
            0
        }
        SecureRandom().nextBytes(iV)

        // The delimiter is the hex of the UUID's last six characters. For example, "abc123" gives
        // "616263313233". IV bytes 1f 0a followed by Base64 "ey" give "1f<d>0a65<d>79", with no
        // delimiter where the two parts meet.
        val saltBytes = salt.takeLast(6).toByteArray()
        val saltHexStr = saltBytes.toHexString("")
        var resultStr = iV.toHexString(saltHexStr)
        resultStr += base64Str.toByteArray().convertToHexString(saltHexStr)

        var encryptedObj = EncryptedBody()
        encryptedObj.data = resultStr

        return if (!isStringNotRequired)
            encryptedObj
        else
            resultStr
    }

    fun ByteArray.toHexString(delim: String) = joinToString(delim) { "%02x".format(it) }
    fun ByteArray.convertToHexString(delim: String) = joinToString(delim) { "%02x".format(it) }

   /**
    * Any mode other than VENDOR and ASSESS_SUPPLIER counts, including an empty one.
    */
   fun isAlratecUser(): Boolean {
       var userType = "ExternalUser"

       // Every user mode except vendor and assessment supplier counts as a Alratec user
       if (AppManager.userMode != "VENDOR" && AppManager.userMode != "ASSESS_SUPPLIER") {
           userType = "AlratecUser"
       }

       // Return if userType is "AlratecUser"
       return userType == "AlratecUser"
   }

   /**
    * Gives "AlratecUser" only when the mode qualifies, is non-empty and authType is also
    * "AlratecUser".
    */
   fun callAPI(): String {
       // Check if the current user mode belongs to a Alratec user
       val isAlratecUser = isAlratecUser()

       // Check if all conditions are met
       return if (isAlratecUser && AppManager.userMode != "" && AppManager.authType == "AlratecUser") {
           "AlratecUser"
       } else {
           "ExternalUser"
       }
   }

}
