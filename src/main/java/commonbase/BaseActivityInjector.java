package commonbase;

import com.jalletia.resi_common.ui.base.BaseActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component, used to inject BaseActivity's members.
 */
@OriginatingElement(topLevelClass = BaseActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity baseActivity);
}
