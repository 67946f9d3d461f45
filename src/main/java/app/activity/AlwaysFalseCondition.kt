/*
 * Implements Condition with a check that returns false on every call.
 */
package app.activity

import core.Conditions.Condition

class AlwaysFalseCondition(conditionSupplier: () -> Boolean) : Condition {
    override fun check(): Boolean {
        return false
    }
}
