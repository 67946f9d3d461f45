/*
 * Builds a lazy log message that prints the permission map as JSON.
 */
package session

import com.google.gson.Gson

class GrantPermissionMessage(val permissions: Map<String, Boolean>) : () -> Any {
    override fun invoke(): Any {
        return "Granting Permission: ${Gson().toJson(permissions)}"
    }
}
