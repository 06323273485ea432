package app.home;

/**
 * Event without data exposed as INSTANCE: shows the ISP activation error dialog. All instances are equal and hash to one constant.
 */
public final class ShowIspErrorDialog implements MainEvent {
    public static final ShowIspErrorDialog INSTANCE = new ShowIspErrorDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ShowIspErrorDialog;
    }

    @Override
    public final int hashCode() {
        return 577418238;
    }

    @Override
    public final String toString() {
        return "ShowIspErrorDialog";
    }
}
