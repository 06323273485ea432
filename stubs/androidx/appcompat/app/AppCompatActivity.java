// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat is AAR-only): the activity
// type the subscription events carry to the billing flow. It adds nothing to the ComponentActivity
// stand-in; the app's calls on it are ComponentActivity's.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {
}
