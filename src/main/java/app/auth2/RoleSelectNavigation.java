/*
 * Navigates from role selection to registration and puts the chosen role in the Bundle under
 * "role", the key RegisterFragmentArgs.fromBundle reads. Variant 0 sends "employer", and any other
 * variant sends "worker".
 */
package app.auth2;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.nornenia.app.R;
import com.nornenia.app.ui.auth.RoleSelectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;

public final class RoleSelectNavigation implements Function0 {
    public final int variant;
    public final RoleSelectFragment fragment;

    public RoleSelectNavigation(RoleSelectFragment roleSelectFragment, int variant) {
        this.variant = variant;
        this.fragment = roleSelectFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        RoleSelectFragment roleSelectFragment = this.fragment;
        switch (i) {
            case 0:
                NavController navController = NavHostFragment.findNavController(roleSelectFragment);
                // getClass only dereferences the controller and has no other effect.
                navController.getClass();
                Bundle bundle = new Bundle();
                // "employer" is also the default fromBundle uses, so this branch gives the same
                // role as passing no role at all.
                bundle.putString("role", "employer");
                navController.navigate(R.id.registerFragment, bundle, null);
                break;
            default:
                NavController navController2 = NavHostFragment.findNavController(roleSelectFragment);
                navController2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "worker");
                navController2.navigate(R.id.registerFragment, bundle2, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
