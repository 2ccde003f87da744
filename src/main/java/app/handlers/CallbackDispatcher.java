/*
 * Routes the splash screen once the user has been loaded. Kind 2 reads the splash's AuthViewModel
 * and acts only after getUserLoaded is true and the navigated flag it shares with the splash timer
 * is still clear. It sets the flag and then hands the user to navigateByRole. Every kind returns
 * Unit, and kinds other than 2 do nothing.
 */
package app.handlers;

import app.auth2.AuthViewModel;

import com.nornenia.app.data.models.User;
import com.nornenia.app.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Observer callback for AuthViewModel.user. Kind 2 (SplashActivity): once the user has been
 * refreshed from the server, routes by role, unless the splash has already navigated (the shared
 * flag is set by whichever of this callback and the splash timer goes first).
 */
public final class CallbackDispatcher implements Function1 {
    public final Object target;
    public final int kind;
    public final Object owner;

    public CallbackDispatcher(Object target, int kind, Object owner) {
        this.target = target;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 2: {
                Ref.BooleanRef navigated = (Ref.BooleanRef) target;
                SplashActivity activity = (SplashActivity) owner;
                // A cached user posted before the server answered does not route yet.
                if (((AuthViewModel) activity.viewModel.getValue()).getUserLoaded() && !navigated.element) {
                    // The flag is set before routing, so a later user value, or the timer checking
                    // the same flag, does not navigate a second time.
                    navigated.element = true;
                    activity.navigateByRole((User) value);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
