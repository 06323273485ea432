package dagger.hilt.android.components;

/** Stand-in for Hilt Android's marker of the activity-retained component (hilt-android is an AAR). */
public interface ActivityRetainedComponent {
}
