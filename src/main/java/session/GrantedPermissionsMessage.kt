/*
 * Builds the permission-grant log text as JSON, only when invoked.
 */
package session

import com.google.gson.Gson

class GrantedPermissionsMessage(private val grants: Map<String, Boolean>) : () -> Any {
  override fun invoke() = "Granting Permission: " + Gson().toJson(grants)
}
