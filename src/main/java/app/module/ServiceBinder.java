/*
 * Binder that holds the ModuleService so a bound client can reach it directly.
 */
package app.module;

import android.os.Binder;

import com.bratetix.module.ModuleService;

public class ServiceBinder extends Binder {

    public ModuleService service;

    public ServiceBinder(ModuleService s) {
        this.service = s;
    }
}
