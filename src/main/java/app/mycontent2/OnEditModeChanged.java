/*
 * Carries the requested edit-mode flag as a my-content action with value equality. Two instances
 * with the same flag are equal and hash alike.
 */
package app.mycontent2;

/**
 * Turns the my-content edit mode (remove items) on or off.
 */
public final class OnEditModeChanged implements MyContentAction {
	public final boolean isInEditMode;

	public OnEditModeChanged(boolean isInEditMode) {
		this.isInEditMode = isInEditMode;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Equal only to another OnEditModeChanged with the same flag.
		return (obj instanceof OnEditModeChanged) && this.isInEditMode == ((OnEditModeChanged) obj).isInEditMode;
	}

	public final int hashCode() {
		return Boolean.hashCode(this.isInEditMode);
	}

	public final String toString() {
		return "OnEditModeChanged(isInEditMode=" + this.isInEditMode + ")";
	}
}
