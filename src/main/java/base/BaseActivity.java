package base;

import androidx.activity.ComponentActivity;

/**
 * Base of the app's plain (non-AppCompat) activities, such as the splash screen.
 */
public abstract class BaseActivity extends ComponentActivity {
}
