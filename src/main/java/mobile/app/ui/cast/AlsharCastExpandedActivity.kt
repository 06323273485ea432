package mobile.app.ui.cast

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * The expanded cast controller: the target of the cast notification and of the mini controller
 * (Mobile1001Activity sets both in the cast media options).
 */
class AlsharCastExpandedActivity : ExpandedControllerActivity()
