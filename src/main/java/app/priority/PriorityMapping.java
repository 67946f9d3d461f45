/*
 * Maps three transport Priority values to the integers 0, 1 and 2 and back, using a HashMap one
 * way and a SparseArray built from it the other way.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {
    public static HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        
        // HashMap iteration order is unspecified, but SparseArray.append still places keys that
        // arrive out of order correctly.
        for (Priority p : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(p), p);
        }
    }

    /**
     * Any Priority other than the three mapped ones throws IllegalStateException.
     */
    public static int toValue(Priority priority) {
        Integer result = valueByPriority.get(priority);
        if (result == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return result.intValue();
    }

    /**
     * Any value other than 0, 1 or 2 throws IllegalArgumentException.
     */
    public static Priority fromValue(int priority) {
        Priority result = priorityByValue.get(priority);
        if (result != null) {
            return result;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + priority);
    }
}
