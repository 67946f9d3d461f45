/*
 * Lets one Observer class serve several LiveData streams of HomeControlDetailsFragment. The kind
 * fixed at construction picks both the fragment callback and the type each value is cast to.
 * Resource values go to the fetch, load, refresh and shades handlers. Kind 1 takes a SmartDevice,
 * kind 2 a ControlDetailsViewModel.TimerStatus and kind 5 a Boolean.
 */
package app.activity;

import androidx.lifecycle.Observer;

import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel;
import com.jalletia.residential.tablet.ui.main.view.HomeControlDetailsFragment;

import automation.SmartDevice;

import session.Resource;

public final class HomeControlDetailsObserver implements Observer {
    public final int kind;
    public final HomeControlDetailsFragment fragment;

    public HomeControlDetailsObserver(HomeControlDetailsFragment homeControlDetailsFragment, int i2) {
        kind = i2;
        fragment = homeControlDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = kind;
        if (i2 == 0) {
            HomeControlDetailsFragment.onDeviceFetched(this.fragment, (Resource) obj);
        } else if (i2 == 1) {
            HomeControlDetailsFragment.onDeviceChanged(this.fragment, (SmartDevice) obj);
        } else if (i2 == 2) {
            HomeControlDetailsFragment.onTemperatureRequested(this.fragment, (ControlDetailsViewModel.TimerStatus) obj);
        } else if (i2 == 3) {
            HomeControlDetailsFragment.onDeviceLoaded(this.fragment, (Resource) obj);
        } else if (i2 == 4) {
            HomeControlDetailsFragment.onDeviceRefreshed(this.fragment, (Resource) obj);
        } else if (i2 == 5) {
            HomeControlDetailsFragment.onLoadingChanged(this.fragment, (Boolean) obj);
        } else {
            // Any kind above 5, or below 0, lands here, so such a value is cast to Resource and
            // handed to the shades handler.
            HomeControlDetailsFragment.onShadesResult(this.fragment, (Resource) obj);
        }
    }
}
